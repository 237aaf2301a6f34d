package player

import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import app.data.codec.ValueAdapter
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient

/**
 * Where media is read from: OkHttp, through a resolver that takes a URL's request headers from
 * its end ("url🚧{json of headers}", see ValueAdapter.resolveDataSpec).
 */
object MediaSources {
    val headerMapType = lazy { object : TypeToken<Map<String, String>>() {}.type }
    val okHttpFactory = lazy { OkHttpDataSource.Factory(OkHttpClient()) }
    val dataSourceFactory by lazy { ResolvingDataSource.Factory(okHttpFactory.value, ValueAdapter(0)) }
}
