/*
 * Serializable wrapper around optional Bluetooth permission details; a missing key decodes as
 * null.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class BluetoothPermissionData(val data: BluetoothPermissionDetails? = null) {

	override fun toString(): String {
		return "BluetoothPermissionData(data=${this.data})"
	}
}
