/*
 * Hands Glide the SVG text itself as an in-memory UTF-8 stream and reports it as a local source,
 * so there is no I/O to cancel or clean up.
 */
package app.glide.svg

import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import java.io.ByteArrayInputStream
import java.io.InputStream
import com.bumptech.glide.load.DataSource

class SvgDataFetcher(@JvmField val model: String?) : DataFetcher<InputStream> {

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        // A null model throws NullPointerException here, and the callback is never told of a
        // failure.
        val stream = ByteArrayInputStream(model!!.toByteArray(charset = Charsets.UTF_8))
        callback.onDataReady(stream)
    }

    override fun cleanup() {
        // ignored
    }

    override fun cancel() {
        // ignored
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.LOCAL
    }
}
