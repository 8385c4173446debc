package app.model

/** The detail screen's item under the name the item route uses. */
typealias DetailItem = DetailData
