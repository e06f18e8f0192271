package com.pririnor.payapp.feature.wallet.ui.remit

import velsatro.VelsaTroReceived
import velsatro.VelsaTroReceivedInfo
import velsatro.VelsaTroRequested
import velsatro.VelsaTroRequestedInfo
import velsatro.VelsaTroRequestedParticipant

/*
 * The remit module's reads of the split-bill models, under the names RemitScreen gives them.
 */

fun VelsaTroReceived.readReceivedList(): List<VelsaTroReceivedInfo> = receivedList

fun VelsaTroRequested.readRequestedList(): List<VelsaTroRequestedInfo> = requestedList

fun VelsaTroReceivedInfo.readProfileImageUrl(): String = profileImageUrl

/** This version's received item carries no badge, so none is shown. */
fun VelsaTroReceivedInfo.readBadgeText(): String = ""

fun VelsaTroReceivedInfo.readSenderName(): String = senderName

fun VelsaTroReceivedInfo.readSenderMessage(): String = senderMessage

/** The page where the received money is taken. */
fun VelsaTroReceivedInfo.readRemitUrl(): String = receiveUrl

fun VelsaTroRequestedInfo.readParticipants(): List<VelsaTroRequestedParticipant> = participants

fun VelsaTroRequestedInfo.readManyParticipants(): Boolean = isManyParticipants

/** The whole request's amount. */
fun VelsaTroRequestedInfo.readAmount(): Long = totalAmount

fun VelsaTroRequestedInfo.readDDayString(): String = dDayString

/** The member's own row is the request's host. */
fun VelsaTroRequestedParticipant.readIsMe(): Boolean = isHost

fun VelsaTroRequestedParticipant.readProfileImageUrl(): String = profileImageUrl

fun VelsaTroRequestedParticipant.readDisplayName(): String = displayName
