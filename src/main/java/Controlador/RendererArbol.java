/*
 * Draws each node of a Swing tree with an icon chosen by the runtime type of the model object the
 * node holds. The superclass first prepares the label, colours and default icon. A chain of
 * independent type checks then replaces the icon, and the same component is returned for the tree
 * to paint.
 */
package Controlador;

import Modelo.Actor;
import Modelo.Caso_de_uso;
import Modelo.Dato_Especifico;
import Modelo.Excepcion;
import Modelo.Fichero_grafico;
import Modelo.Matriz_de_rastreabilidad;
import Modelo.Objetivo;
import Modelo.Organizacion;
import Modelo.Parrafo;
import Modelo.Participante;
import Modelo.Paso;
import Modelo.Req_funcional;
import Modelo.Req_informacion;
import Modelo.Requisito_no_funcional;
import Modelo.Requisito_restriccion;
import Modelo.Reunion;
import Modelo.Seccion;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * One renderer instance is reused for every row, so it keeps no state between calls beyond what
 * the superclass resets each time.
 */
public class RendererArbol extends DefaultTreeCellRenderer {

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value,
            boolean selected, boolean expanded, boolean leaf, int row,
            boolean hasFocus) {
        // Runs first so the text (the user object's toString), the selection colours and the
        // default leaf or folder icon are set before any icon is replaced.
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        // Every node in the tree must be a DefaultMutableTreeNode, or this cast throws
        // ClassCastException.
        DefaultMutableTreeNode nodo = (DefaultMutableTreeNode) value;
        // The checks are not chained with else, so all of them are evaluated and the last matching
        // one sets the icon. A user object matching none keeps the default icon from the
        // superclass. Each match builds a new ImageIcon from a classpath resource on every
        // repaint.
        if (nodo.getUserObject() instanceof Caso_de_uso) {
            ImageIcon cu = new ImageIcon(getClass().getResource("/Vista/Iconos/CU.png"));
            setIcon(cu);
        }
        if (nodo.getUserObject() instanceof Req_funcional) {
            ImageIcon rf = new ImageIcon(getClass().getResource("/Vista/Iconos/RF.png"));
            setIcon(rf);
        }
        if (nodo.getUserObject() instanceof Req_informacion) {
            ImageIcon ri = new ImageIcon(getClass().getResource("/Vista/Iconos/RI.png"));
            setIcon(ri);
        }
        if (nodo.getUserObject() instanceof Paso) {
            ImageIcon paso = new ImageIcon(getClass().getResource("/Vista/Iconos/PASO.png"));
            setIcon(paso);
        }
        if(nodo.getUserObject() instanceof Excepcion){
            ImageIcon exc = new ImageIcon(getClass().getResource("/Vista/Iconos/EXC.png"));
           setIcon(exc);
        }
        if(nodo.getUserObject() instanceof Dato_Especifico){
            ImageIcon dato = new ImageIcon(getClass().getResource("/Vista/Iconos/DATO.png"));
           setIcon(dato);
        }
        if(nodo.getUserObject() instanceof Requisito_no_funcional){
            ImageIcon rnf = new ImageIcon(getClass().getResource("/Vista/Iconos/RNF.png"));
            setIcon(rnf);
        }
        if(nodo.getUserObject() instanceof Objetivo){
            ImageIcon obj = new ImageIcon(getClass().getResource("/Vista/Iconos/OBJ.png"));
            setIcon(obj);
        }
        if(nodo.getUserObject() instanceof Participante){
            ImageIcon ptc = new ImageIcon(getClass().getResource("/Vista/Iconos/PTC.png"));
            setIcon(ptc);
        }
        if(nodo.getUserObject() instanceof Organizacion){
            ImageIcon org = new ImageIcon(getClass().getResource("/Vista/Iconos/ORG.png"));
            setIcon(org);
        }
        if(nodo.getUserObject() instanceof Reunion){
            ImageIcon reu = new ImageIcon(getClass().getResource("/Vista/Iconos/REU.png"));
            setIcon(reu);
        }
        // Sections always get the closed-folder image, whatever the expanded flag passed in.
        if(nodo.getUserObject() instanceof Seccion){
            ImageIcon cerrado = new ImageIcon(getClass().getResource("/Vista/Iconos/SEC-cerrado.png"));
            setIcon(cerrado);
        }
        if(nodo.getUserObject() instanceof Parrafo){
            ImageIcon par = new ImageIcon(getClass().getResource("/Vista/Iconos/PAR.png"));
            setIcon(par);
        }
        if(nodo.getUserObject() instanceof Fichero_grafico){
            ImageIcon fg = new ImageIcon(getClass().getResource("/Vista/Iconos/FG.png"));
            setIcon(fg);
        }
        if(nodo.getUserObject() instanceof Matriz_de_rastreabilidad){
            ImageIcon m = new ImageIcon(getClass().getResource("/Vista/Iconos/TRM.png"));
            setIcon(m);
        }
        if(nodo.getUserObject() instanceof Actor){
            ImageIcon act = new ImageIcon(getClass().getResource("/Vista/Iconos/ACT.png"));
            setIcon(act);
        }
        // Last check in the chain, so if an object also matched an earlier type, this icon is the
        // one shown.
        if(nodo.getUserObject() instanceof Requisito_restriccion){
            ImageIcon act = new ImageIcon(getClass().getResource("/Vista/Iconos/RR.png"));
            setIcon(act);
        }
        // Returning this is the contract of DefaultTreeCellRenderer: the same label is configured
        // and painted for each row in turn.
        return this;
    }
}
