package t5

/** The shrunk name helper that app.document calls under t5.h_2. */
object h_2 {
    /** A file name without its extension: the part before the last dot, or the whole name. */
    @JvmStatic
    fun e2(name: String): String = name.substringBeforeLast('.')
}
