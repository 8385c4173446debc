package app.codeeditor.sync

    // Content type of the LazyRow items; always null
    object NullUnaryFunction : (Any?) -> Any? {
        /**
         * Ignores its argument, so all items share one content type.
         */
        override fun invoke(p1: Any?): Any? = null
    }
