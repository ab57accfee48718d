/*
 * Type 0 disconnects service from the next event's account: it updates the tracker with the item's
 * revision (not for "guest"), notifies, removes the tracker from storage and shows a message. Any
 * other type connects service and marks the account connected.
 */
package unnamed

internal suspend fun clientDisconnectCoroutine(
    connector: TrackerConnector,
    service: TrackerService,
    type: Byte
) {
    when (type.toInt()) {
        0 -> {
            val event = connector.next()
            // With no item for service, nothing is updated or shown.
            val item = event.getItems()[service] ?: return
            if (event.getAccount() != "guest") {
                connector.trackerApi.updateTracker(event.getAccount(), service, item.revision)
            }
            connector.notifyDisconnected(event.getAccount())
            connector.storage.updateStorage { data -> data.withoutTracker(event, service) }
            (connector.notifications.target as MessageSink).show("${service.displayName} disconnected.")
        }
        else -> {
            val event = connector.next()
            connector.prepareConnection(event.getAccount())
            connector.connectTracker(event.getAccount(), service) { }
            connector.setConnected(event.getAccount(), true)
        }
    }
}
