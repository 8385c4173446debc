package content

/** A state of the storage screen's content that a [app.ui.storage.StorageStateAction] shows. */
class ContentState
