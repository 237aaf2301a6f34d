package io.legado.app.ui.book.read.page.provider

/** What the page provider tells its reader; the reader's hooks are in ReadBookCallback. */
interface ProviderCallback
