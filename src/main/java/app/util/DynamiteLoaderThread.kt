package app.util

/** The thread whose context class loader EpubUtils.resolveClassLoader hands out; it runs nothing. */
class DynamiteLoaderThread(group: ThreadGroup, name: String) : Thread(group, name)
