/*
 * Singleton that the injector builds with a MozaBookDao, which it keeps in a private field.
 */
package eu.weldador.mozabook.data.licenses;

import eu.weldador.mozabook.database.MozaBookDao;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocalLicenseDataSource {

    private MozaBookDao dao;

    @Inject
    public LocalLicenseDataSource(MozaBookDao dao) {
        this.dao = dao;
    }
}
