/*
 * Returns the repository's demo QR pages, grouped under string keys, and gives an empty map when
 * the repository returns null.
 */
package eu.weldador.mozabook.domain.qr

import eu.weldador.mozabook.data.demoqrpages.DemoQrCodesRepository
import eu.weldador.mozabook.data.demoqrpages.ExtraPage
import javax.inject.Inject

class GetQrCodeListUseCase @Inject constructor(
    private val qrCodesRepository: DemoQrCodesRepository
) {

    fun getQrCodeList(): Map<String, List<ExtraPage>> {
        return qrCodesRepository.getDemoQrPages() ?: emptyMap()
    }
}
