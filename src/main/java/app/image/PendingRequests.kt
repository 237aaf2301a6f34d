package app.image

/** The images of a text still loading, each with its request. */
class PendingRequests {
    val pending = HashMap<AsyncDrawable, Any>()
}
