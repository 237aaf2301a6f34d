package shape

/** A corner of a shape, by its size. */
open class Corner(val size: Float)

/** A corner of a fixed size. */
class FixedCorner(size: Float) : Corner(size)

/** A corner whose size is at most [size], however large the shape. */
class LimitedCorner(size: Float) : Corner(size)

/** Turns one corner into another. */
fun interface CornerMapper {
    fun map(corner: Corner): Corner
}
