package app.labels

/** A label to draw. */
class LabelHolder(val label: String)
