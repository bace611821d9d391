/*
 * Builds the document model and its frame, subscribes the frame to model changes, then shows it.
 */
package Controlador;

import Modelo.DocumentoReq;

import Vista.JFrameAREM;

public class Controlador_2 {
    public static void main(String[] args) {
        DocumentoReq doc = new DocumentoReq();
        JFrameAREM jfrm = new JFrameAREM(doc);
        doc.addObserver(jfrm);
        jfrm.setVisible(true);
    }
}
