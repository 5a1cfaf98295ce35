/*
 * Wraps a single Int notificationId as a one-field parameter object.
 */
package hu.peltafen.onkormanyzatom.data.service

data class DeleteNotificationParams(val notificationId: Int)
