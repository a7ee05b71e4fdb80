/*
 * Decides a book's license and demo status. A logged-in user with hasAllView overrides the book's
 * own flags, seeing every book as licensed and none as demo.
 */
package eu.weldador.mozabook.domain.publications

import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import javax.inject.Inject

class IsBookLicensedUseCase @Inject constructor(
    val loginRepository: LoginRepository
){
    fun isBookLicensed(book: MbBookWithLicenseAndDownloadData): Boolean {
        // A null currentUser falls back to the book's own flags.
        val user = loginRepository.currentUser
        if(user!=null && user.hasAllView){
            return true
        }
        return book.isLicensed()
    }
    fun isBookDemo(book: MbBookWithLicenseAndDownloadData): Boolean {
        val user = loginRepository.currentUser
        if(user!=null && user.hasAllView){
            return false
        }
        return book.isDemo()
    }
}
