package event

import datalayer.DataLayerVersion

/** What LcsEventSender watches: the data layer's version, which changes with the signed-in user (as DradaRelEventSender watches it). */
typealias Event = DataLayerVersion
