package entries

/** An entry row of the export menu's list: the parameters its click hands on. */
typealias Entry = app.model.Params
