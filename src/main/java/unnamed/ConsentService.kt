package unnamed

/** The consent service the Application resolves eagerly at start; nothing in the code calls a member of it. */
class ConsentService
