package function

import transform.ValueTransform

/** A value transform used as a function of one value. */
interface ValueFunction : ValueTransform
