// Stand-in for an FCM message as handed to the messaging service.
package com.google.firebase.messaging

class RemoteMessage internal constructor(val data: Map<String, String>)
