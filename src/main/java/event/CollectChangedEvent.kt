package event

/** Posted when a dish is collected or uncollected. */
class CollectChangedEvent
