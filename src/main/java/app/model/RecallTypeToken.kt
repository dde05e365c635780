/*
 * Captures the Recall type so that Recall.fromJsonString can hand it to Gson.
 */
package app.model

import com.google.gson.reflect.TypeToken

class RecallTypeToken : TypeToken<Recall>()
