package nclick

import datalayer.DataLayerVersion

/** What NClickEventSender watches: the data layer's version, which changes with the signed-in user (as LcsEventSender watches it). */
typealias NClickState = DataLayerVersion
