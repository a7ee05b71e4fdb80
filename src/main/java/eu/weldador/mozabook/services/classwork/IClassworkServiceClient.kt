/*
 * Callback interface through which the classwork service reports events to its client. These cover
 * server discovery, connection, disconnection and removal, and received avatar pictures. Others
 * are requests to open, navigate or close content such as publications, pages, PDFs, web views,
 * and 3D, tool, image and media extras. The rest ask for a solution, a screenshot, a marked-up
 * image or a test result, or ask the client to show an alert.
 */
package eu.weldador.mozabook.services.classwork

import android.graphics.Bitmap

import eu.weldador.mozabook.data.extraparams.Extra3DParams

import java.net.InetSocketAddress

interface IClassworkServiceClient {
    fun onServerConnected(connected: Boolean, autoConnect: Boolean, serverInfo: ServerInfo)
    fun onServerDisconnected(reason: DisconnectReason?)
    fun onServerRemoved()
    fun onFoundServer(socketAddress: InetSocketAddress?, serverInfo: ServerInfo?)
    fun onAvatarPictureReceived(socketAddress: InetSocketAddress?, avatarBitmap: Bitmap?, serverId: Int)
    fun closePublication(docCode: String?)
    fun onGoToPage(docCode: String?, pageUuid: String?)
    fun onOpenPdf(id: String?, title: String?, path: String?)
    fun onOpen3dExtra(classworkId: String?, lexikonId: String, params: Extra3DParams?)
    fun onOpenToolExtra(id: String, title: String, toolType: String?, argumentPath: String, additionalParams: Map<String, String>?)
    fun onOpenWebView(id: String?, url: String?)
    fun onOpenImageExtra(id: String?, title: String?, filePath: String?)
    fun onRequestSolution(id: String?, disableEdit: Boolean)
    fun onRequestScreenshot()
    fun displayAlertDialog(title: String?, message: String?)
    fun onRequestImageWithMarkup(id: String?)
    fun onCloseAllExtra()
    fun onCloseExtra(id: String?)
    fun onOpenMediaExtra(id: String?, lexikonId: String?, title: String?, path: String?, isAudio: Boolean)
    fun onShowTestResult(id: String?)
}
