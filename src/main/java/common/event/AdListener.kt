package common.event

/** What listens to an ad: the object an ad config carries for it (its renderer). */
interface AdListener
