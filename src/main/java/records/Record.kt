package records

/** One record that the export menu's stateful content lists and selects. */
class Record
