package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The app's JSON adapters: a class with a generated adapter (…JsonAdapter beside it) uses that one,
 * every other Kotlin class is read and written through its constructor and properties, honouring
 * their @Json names.
 */
class JsonAdapters : JsonAdapter.Factory by KotlinJsonAdapterFactory()
