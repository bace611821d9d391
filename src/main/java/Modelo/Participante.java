/*
 * A non-traceable participant with a role, an organization name and three independent kind flags.
 */
package Modelo;

public class Participante extends Elemento_no_trazable {

    private String rol;
    /**
     * A plain string, not a reference to an Organizacion object, so the link is only by text.
     */
    private String organizacion;
    /**
     * The three flags are independent: a participant can have any combination of them, including
     * none.
     */
    private boolean esCliente;
    private boolean esDesarrollador;
    private boolean esUsuario;

    public boolean getEsCliente() {
        return esCliente;
    }

    public void setEsCliente(boolean val) {
        esCliente = val;
    }

    public boolean getEsDesarrollador() {
        return esDesarrollador;
    }

    public void setEsDesarrollador(boolean val) {
        esDesarrollador = val;
    }

    public boolean getEsUsuario() {
        return esUsuario;
    }

    public void setEsUsuario(boolean val) {
        esUsuario = val;
    }

    public String getOrganizacion() {
        return organizacion;
    }

    public void setOrganizacion(String val) {
        organizacion = val;
    }

    public String getRol() {
        return rol;
    }

    public void setRol(String val) {
        rol = val;
    }
}
