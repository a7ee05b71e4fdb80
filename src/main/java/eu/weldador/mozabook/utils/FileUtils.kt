/*
 * Keeps a per-user history of recently opened books in a semicolon-separated file in the app's
 * private storage, reports it to the server, and offers small file and path helpers. Reads go
 * through readRecentlyOpenedLocalFile into a map keyed by docCode. sendActualOpenBookInfo and
 * sendRecentlyOpenedUpdate build JSON with jsonObjectBuilderRecentlyOpenedBook and upload it
 * through the API. They then pass the entries to updateRecentlyOpenedBookList, which merges them
 * with the file and rewrites it via writeRecentlyOpenedLocalFile. Stored pages are one lower than
 * the server's numbering, so uploads add one and server data is shifted down by one.
 */
package eu.weldador.mozabook.utils

import android.content.Context
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.net.entities.AuthResponse.Book
import eu.weldador.mozabook.observables.NetworkConnectivity
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

object FileUtils {
    fun copyFile(source: File?, dest: File?): Boolean {
        try {
            // Files.copy is called without options, so an existing dest makes it throw
            // FileAlreadyExistsException, an IOException, and the method returns false; both
            // arguments must be non-null.
            Files.copy(source!!.toPath(), dest!!.toPath())
        } catch (e: IOException) {
            Timber.e(e)
            return false
        }

        return true
    }

    fun getExtension(file: File): String {
        val extension: String

        // Takes the text after the last dot: "a.tar.gz" gives "gz", ".nomedia" gives "nomedia",
        // and "README" with no dot falls to the else branch.
        val i = file.name.lastIndexOf('.')
        extension = if (i >= 0) {
            file.name.substring(i + 1)
        } else {
            ""
        }

        return extension
    }

    fun createPath(base: String?, relativePath: String?): String {
        //zabezpieczenie
        if (base == null) {
            return ""
        } else if(relativePath == null) {
            return base
        } else {
            // Path.resolve joins the two, e.g. "/data" and "books/a.pdf" give "/data/books/a.pdf";
            // an absolute relativePath replaces base entirely.
            return Paths.get(base).resolve(Paths.get(relativePath)).toString()
        }
    }

    fun sendRecentlyOpenedUpdate(context: Context, loginRepository: LoginRepository, mozaBookLogger: MozaBookLogger, api: MozaWebApi) {
        val jsonArray = JSONArray()
        val networkConnectivity = NetworkConnectivity()
        val isInternetConnected = networkConnectivity.isInternetAvailable(context)
        // Requires a logged-in user, because the history file is chosen by username.
        val recentlyOpened = readRecentlyOpenedLocalFile(context, loginRepository.currentUser!!.username)

        var list : MutableList<Book> = mutableListOf()

        if (!recentlyOpened.isEmpty()) {
            val currentDate = DateUtils.currentFormattedDate

            for (book in recentlyOpened.values) {
                // Only entries marked unsynchronized ("0") are considered; the rest are left out
                // of both the upload and the list.
                if (book.isSynchronized == "0") {
                    // Stored pages are one lower than the server's, so a stored 29 is uploaded as
                    // 30.
                    val newLastViewPage = book.lastViewPage + 1
                    val newLastViewTime = book.lastViewTime
                    if (isInternetConnected) {
                        jsonArray.put(
                            jsonObjectBuilderRecentlyOpenedBook(
                                book.docCode,
                                newLastViewPage,
                                newLastViewTime
                            )
                        )
                        // The copy keeps the stored page and is marked "1" because it is part of
                        // this upload.
                        list.add(Book(book.docCode,book.lastViewPage,book.lastViewTime,"1", book.isTwoPageMode))
                    } else {
                        list.add(Book(book.docCode,book.lastViewPage,book.lastViewTime,book.isSynchronized, book.isTwoPageMode))
                    }
                }
            }
            // Upload and rewrite happen only with a connection and at least one unsynchronized
            // entry; the merge keeps the new "1" flags because their view times equal the stored
            // ones.
            if (jsonArray.length() != 0 && isInternetConnected) {
                val jsonPayloadString = jsonArray.toString()
                api.uploadRecentlyOpenedBooks(jsonPayloadString, loginRepository, mozaBookLogger)
                updateRecentlyOpenedBookList(context, list, loginRepository.currentUser!!.username, false)
            }
        }
    }

    fun getRecentlyOpenedBookIds(context: Context, loginRepository: LoginRepository): List<String> {
        val recentlyOpened = readRecentlyOpenedLocalFile(context, loginRepository.currentUser!!.username)

        return if (!recentlyOpened.isEmpty()) {
            // Keys come from a HashMap, so the ids are in no particular order, not sorted by
            // recency.
            recentlyOpened.keys.toList()
        } else {
            listOf()
        }
    }

    fun sendActualOpenBookInfo(context: Context, docCode: String, isTwoPageMode: Boolean, loginRepository: LoginRepository, mozaBookLogger: MozaBookLogger, api: MozaWebApi) {
        // Shadows the Boolean parameter with the "1"/"0" string form that Book and the file use.
        val isTwoPageMode: String = if (isTwoPageMode) "1" else "0"
        val jsonArray = JSONArray()
        val networkConnectivity = NetworkConnectivity()
        val isInternetConnected = networkConnectivity.isInternetAvailable(context)
        val recentlyOpened = readRecentlyOpenedLocalFile(context, loginRepository.currentUser!!.username)
        var newLastViewPage = 0
        // With an empty or missing file, this book starts the history.
        run {
            var newLastViewTime = DateUtils.currentFormattedDate

            if (recentlyOpened.containsKey(docCode)) {
                // A known book has its page raised to server numbering and keeps its stored view
                // time; an unknown book keeps page 0 and the current date.
                newLastViewPage = recentlyOpened[docCode]!!.lastViewPage + 1
                newLastViewTime = recentlyOpened[docCode]!!.lastViewTime
            }

            if (isInternetConnected) {
                jsonArray.put(jsonObjectBuilderRecentlyOpenedBook(docCode, newLastViewPage, newLastViewTime))
                 // The stored page is newLastViewPage - 1, so a known book keeps its page (29
                 // stored, 30 sent, 29 stored again) and an unknown one is stored as -1.
                 recentlyOpened.put(
                     docCode, Book(
                         docCode, newLastViewPage - 1,
                         newLastViewTime, "1", isTwoPageMode
                     )
                 )
            } else {
                // Offline, the entry is marked "0" so that a later sendRecentlyOpenedUpdate
                // uploads it.
                recentlyOpened.put(
                    docCode, Book(
                        docCode, newLastViewPage - 1,
                        newLastViewTime, "0", isTwoPageMode
                    )
                )
            }

            if (isInternetConnected) {
                val jsonPayloadString = jsonArray.toString()
                api.uploadRecentlyOpenedBooks(jsonPayloadString, loginRepository, mozaBookLogger)
            }

            val list = recentlyOpened.values.toList()
            // The whole map, including untouched entries, goes through the merge, which also
            // applies the 20-entry cap.
            updateRecentlyOpenedBookList(context, list, loginRepository.currentUser!!.username, false)
        }
    }

    fun jsonObjectBuilderRecentlyOpenedBook(docCode: String, lastViewPage: Int, lastViewTime: String): JSONObject {
        val bookData = JSONObject()
        // Every value is a string, including the page number and the fixed "opened" flag.
        bookData.put("doc_type", "BOOK")
        bookData.put("doc_code", docCode)
        bookData.put("last_view_page", lastViewPage.toString())
        bookData.put("opened", "1")
        bookData.put("last_view_time", lastViewTime)
        return bookData
    }

    /**
     * isOnlineSource marks books fetched from the server: their pages are shifted down by one,
     * they are flagged synchronized, and their two-page flag is taken from the local entry they
     * replace. The incoming Book objects are mutated in place.
     */
    fun updateRecentlyOpenedBookList(context: Context, recentlyOpened: List<Book>, userName: String, isOnlineSource: Boolean) {
        val actualRecentlyOpened = readRecentlyOpenedLocalFile(context, userName)
        if(!actualRecentlyOpened.isEmpty()) {
            for(book in recentlyOpened) {
                // The string template turns a null flag into "null", so this check catches both
                // null and empty values and defaults them to "0" (unsynchronized).
                if(!"${book.isSynchronized}".isNullOrEmpty() && "${book.isSynchronized}" != "null") {} else {book.isSynchronized = "0"}
                if(isOnlineSource) {
                    //po kolei id strony -1 np. serwerowe 30 -> lokalne 29
                    book.lastViewPage = book.lastViewPage - 1
                    //gdy zmiana pochodzi z zewnątrz to i tak oznaczymy jako że została zsynchronizowana
                    book.isSynchronized = "1"
                    //gdy pobrane z serwera to ustawmy jednokolumnowe
                    book.isTwoPageMode = "0"
                }
                if(!"${book.isTwoPageMode}".isNullOrEmpty() && "${book.isTwoPageMode}" != "null") {} else {book.isTwoPageMode = "0"}
                //sprawdzenie po docCode czy istnieje już takie book wpis i sprawdzenie czy data z nowej listy jest nowsza
                if(actualRecentlyOpened.containsKey(book.docCode)) {
                    // An existing entry is replaced only when the incoming view time is later or
                    // equal; an older incoming entry is dropped.
                    if (DateUtils.isDateAfter(book.lastViewTime, actualRecentlyOpened[book.docCode]!!.lastViewTime)) {
                        if(isOnlineSource) {
                            // Server data carries no layout, so the local two-page setting is kept
                            // instead of the "0" set above.
                            book.isTwoPageMode = actualRecentlyOpened[book.docCode]!!.isTwoPageMode
                        }
                        actualRecentlyOpened[book.docCode] = book
                    }else if(book.lastViewTime == actualRecentlyOpened[book.docCode]!!.lastViewTime){
                        //gdy dane z serwera, uzupełnijmy pole z danych historycznych lokalnie
                        if(isOnlineSource) {
                            book.isTwoPageMode = actualRecentlyOpened[book.docCode]!!.isTwoPageMode
                        }
                        actualRecentlyOpened[book.docCode] = book
                    }
                } else {
                    actualRecentlyOpened[book.docCode] = book
                }
            }

            // Keeps the 20 entries whose lastViewTime sorts highest, comparing the time strings as
            // stored.
            val orderedActualRecentlyOpened = actualRecentlyOpened.entries.sortedByDescending { it.value.lastViewTime }
                .take(20).associate { it.key to it.value }

            writeRecentlyOpenedLocalFile(orderedActualRecentlyOpened.values.toList(), context, userName)
        } else {
            // With no existing entries, the list is written with no defaults and no 20-entry cap;
            // server pages are still shifted down by one.
            if (isOnlineSource) {
                for (book in recentlyOpened) {
                    book.lastViewPage = book.lastViewPage - 1
                }
            }
            writeRecentlyOpenedLocalFile(recentlyOpened, context, userName)
        }
    }

    fun writeRecentlyOpenedLocalFile(recentlyOpened: List<Book>, context: Context, userName: String) {
        val filename = getRecentlyOpenedFileName(userName)
        var recentlyOpenedString = ""
        for (book in recentlyOpened) {
            // Blank flags are written as synchronized "1" and single-page "0"; this also mutates
            // the Book objects passed in.
            if (book.isSynchronized.isNullOrEmpty()) {
                book.isSynchronized = "1"
            }
            if (book.isTwoPageMode.isNullOrEmpty()) {
                book.isTwoPageMode = "0"
            }
            // Each line is docCode;page;time;synchronized;twoPage, the five-field order that
            // readRecentlyOpenedLocalFile splits on.
            recentlyOpenedString += "${book.docCode};${book.lastViewPage};${book.lastViewTime};${book.isSynchronized};${book.isTwoPageMode}\n"
        }

        // MODE_PRIVATE replaces any previous content, so the list passed in becomes the whole
        // history.
        val fileOutputStream = context.openFileOutput(filename, Context.MODE_PRIVATE)
        fileOutputStream.use {
            it.write(recentlyOpenedString.toByteArray())
        }
    }

    fun readRecentlyOpenedLocalFile(context: Context, userName: String): HashMap<String, Book> {
        val filename = getRecentlyOpenedFileName(userName)
        val recentlyOpened: HashMap<String, Book> = hashMapOf()
        // A missing file yields an empty map, which callers treat as no history.
        if (context.getFileStreamPath(filename).exists()) {
            val fileInputStream = context.openFileInput(filename)
            fileInputStream.bufferedReader().useLines { lines ->
                lines.forEach { line ->
                    val row = line.split(";")
                    if (recentlyOpened.containsKey(row[0])) {
                        // For a repeated docCode, the line with the later view time wins.
                        if(DateUtils.isDateAfter(row[2], recentlyOpened[row[0]]?.lastViewTime)) {
                            recentlyOpened[row[0]] = Book(row[0], row[1].toInt(), row[2], row[3], row[4])
                        }
                    } else {
                        recentlyOpened[row[0]] = Book(row[0], row[1].toInt(), row[2], row[3], row[4])
                    }
                }
            }
        }
        return recentlyOpened
    }

    fun getRecentlyOpenedFileName(userName: String): String {
        return "recently_opened_${userName}.csv"
    }

    fun deleteRecentlyOpenedFile(context: Context, userName: String) {
        val filename = getRecentlyOpenedFileName(userName)
        if (context.getFileStreamPath(filename).exists()) {
            context.deleteFile(filename)
        }
    }
}
