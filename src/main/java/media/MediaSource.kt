package media

/** A source image to strip: the selection request that names it, read through its uri string. */
typealias MediaSource = app.media2.UriRequest
