package app.model

/** One entry of a [RecordList]. */
class Record
