/*
 * Holds optional attribution windows, limits and enable flags for notification and IAM
 * attribution; every field is null when omitted.
 */
package config

class AttributionConfig(
    val indirectNotificationAttributionWindow : Int? = null,
    val notificationLimit : Int? = null,
    val indirectIAMAttributionWindow : Int? = null,
    val iamLimit : Int? = null,
    val isDirectEnabled : Boolean? = null,
    val isIndirectEnabled : Boolean? = null,
    val isUnattributedEnabled : Boolean? = null,
)
