/*
 * Builds ExoPlayer data sources that read media through a disk cache and fetch anything missing
 * over HTTP. The init block sets up the upstream factory once, and the SimpleCache is opened on
 * the first createDataSource call, then reused. Each created CacheDataSource reads cached spans
 * with FileDataSource and pulls the rest from the upstream source. It also writes fetched bytes
 * into the same cache through CacheDataSink.
 */
package com.dalnebex.utils

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import java.io.File

class CacheDataSourceFactory(
    private val context: Context,
    private val defaultBandwidthMeter: DefaultBandwidthMeter,
    private val maxCacheSize: Long,
    private val maxFileSize: Long
) : DataSource.Factory {
    private val defaultDatasourceFactory: DefaultDataSourceFactory

    /**
     * SimpleCache allows only one open instance per folder, so two instances of this factory in
     * one process cannot both open "media".
     */
    private val simpleCache: SimpleCache by lazy {
        // Once cached bytes exceed maxCacheSize, the least recently used spans are evicted first.
        val leastRecentlyUsedCacheEvictor = LeastRecentlyUsedCacheEvictor(maxCacheSize)
        // One SimpleCache on the "media" folder, shared by every data source this factory creates.
        SimpleCache(File(context.cacheDir, "media"), leastRecentlyUsedCacheEvictor)
    }

    init {
        val userAgent = Util.getUserAgent(context, context.packageName)
        defaultDatasourceFactory = DefaultDataSourceFactory(
            context, defaultBandwidthMeter,
            DefaultHttpDataSourceFactory(userAgent, defaultBandwidthMeter)
        )
    }

    override fun createDataSource(): DataSource {
        // FLAG_BLOCK_ON_CACHE makes a read wait while another source holds the lock on the same
        // cached content, and FLAG_IGNORE_CACHE_ON_ERROR reads from upstream only after a cache
        // error. maxFileSize caps each cache file the sink writes, so longer streams are split
        // across several files.
        return CacheDataSource(
            simpleCache, defaultDatasourceFactory.createDataSource(),
            FileDataSource(), CacheDataSink(simpleCache, maxFileSize),
            CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null
        )
    }
}
