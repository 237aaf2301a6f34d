package io.legado.app.help.http

import okhttp3.Dns
import java.net.InetAddress

/** The app's DNS for its backend calls: the system's resolver. */
class CustomDns : Dns {
    override fun lookup(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname)
}
