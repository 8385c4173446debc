package state

/**
 * Holder object that StateAdapter's no-argument constructor creates; callers use no members.
 */
class StateHolder
