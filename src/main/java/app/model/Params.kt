package app.model

/** The parameters an entry row of the export menu hands to its click. */
class Params
