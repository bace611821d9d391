/*
 * Holds an in-memory requirements document as one list per element kind and tells observers each
 * time a crear method adds a new element. The crear methods build an element from their arguments,
 * add it to its list and notify observers; crearCU is the only one that also saves the element to
 * the database through grabar. toXML appends one "Objeto" node for a single element to a
 * caller-supplied DOM tree and then writes the whole tree to the given result and to standard
 * output. eliminar removes an element from its list and from the references every other held
 * element keeps to it, and crearIdentificador finds the next free number for an identifier prefix.
 * All database access goes through one lazily built, static entity manager factory.
 */
package Modelo;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * java.util.Observable only delivers notifyObservers to observers after setChanged has been
 * called, so every crear method calls the two in that order. Setters, eliminar and eliminarTodo
 * change the lists without notifying anyone.
 */
public class DocumentoReq extends Observable {

	/**
	 * Lists of traceable elements, which carry origin and destination links; comprobar_tipo can
	 * gather these kinds to fill the rows and columns of a traceability matrix.
	 */
	private ArrayList<Elemento_trazable> mCaso_de_uso = new ArrayList<Elemento_trazable>();
	private ArrayList<Elemento_trazable> mRequisito_funcional = new ArrayList<Elemento_trazable>();
	private ArrayList<Elemento_trazable> mRequisito_Informacion = new ArrayList<Elemento_trazable>();
	private ArrayList<Elemento_trazable> mRequisito_noFuncional = new ArrayList<Elemento_trazable>();
	private ArrayList<Elemento_trazable> mObjetivo = new ArrayList<Elemento_trazable>();
	/**
	 * Lists of non-traceable elements: participants, organizations, meetings, sections and
	 * matrices. They have no destination links and never appear as rows or columns of a matrix.
	 */
	private ArrayList<Elemento_no_trazable> mParticipante = new ArrayList<Elemento_no_trazable>();
	private ArrayList<Elemento_no_trazable> mOrganizacion = new ArrayList<Elemento_no_trazable>();
	private ArrayList<Elemento_no_trazable> mReunion = new ArrayList<Elemento_no_trazable>();
	private ArrayList<Elemento_no_trazable> mSeccion = new ArrayList<Elemento_no_trazable>();
	private ArrayList<Elemento_trazable> mParrafo = new ArrayList<Elemento_trazable>();
	private ArrayList<Elemento_no_trazable> mMatriz = new ArrayList<Elemento_no_trazable>();
	private ArrayList<Elemento_trazable> mFichero_grafico = new ArrayList<Elemento_trazable>();
	private ArrayList<Elemento_trazable> mActor = new ArrayList<Elemento_trazable>();
	private ArrayList<Elemento_trazable> mRequisito_restriccion = new ArrayList<Elemento_trazable>();
	// Una sola factoría para todo el programa
	private static EntityManagerFactory factoria;
	

	public DocumentoReq() {
	}

	/**
	 * Builds a use case, stores the author, source, destination and origin lists it is given as
	 * they are, and appends the use case to the use case list. It is then saved to the database
	 * before observers are told, and the same object is returned to the caller.
	 */
	public Caso_de_uso crearCU(String identificador,String nombreCU, String comentario,
			ArrayList<Participante> autor, ArrayList<Participante> fuente,
			String importancia, String urgencia, String estadodeDesarrollo,
			String estabilidad, boolean esAbstracto,
			String eventoActivacion, int frecuencia, String unidadFrecuencia,
			String precondicion, String postcondicion,
			ArrayList<Elemento_trazable> dest, ArrayList<Elemento_trazable> orig) {

		Caso_de_uso auxCU = new Caso_de_uso();

		auxCU.setIdentificador(identificador);
		auxCU.setNombre(nombreCU);
		auxCU.setComentario(comentario);
		auxCU.setMAutor(autor);
		auxCU.setMFuente(fuente);
		auxCU.setImportancia(importancia);
		auxCU.setUrgencia(urgencia);
		auxCU.setEstadodeDesarrollo(estadodeDesarrollo);
		auxCU.setEstabilidad(estabilidad);
		auxCU.setEsAbstracto(esAbstracto);
		auxCU.setEventoActivacion(eventoActivacion);
		auxCU.setFrecuencia(frecuencia);
		auxCU.setUnidadFrecuencia(unidadFrecuencia);
		auxCU.setPrecondicion(precondicion);
		auxCU.setPostcondicion(postcondicion);
		auxCU.setMDestino(dest);
		auxCU.setMOrigen(orig);
		
		// The use case is added to the in-memory list before grabar runs, so it stays in the
		// document even when grabar rolls back a failed save.
		getCaso_de_uso().add(auxCU);
		grabar(auxCU);
		// setChanged must come before notifyObservers, or Observable skips the notification.
		setChanged();
		notifyObservers();
		return auxCU;
	}

	/**
	 * Returns the live list itself, so an add or remove by the caller changes the document
	 * directly. The crear and eliminar methods also reach the list through this getter.
	 */
	public ArrayList<Elemento_trazable> getCaso_de_uso() {
		return mCaso_de_uso;
	}

	/**
	 * Replaces the list reference. Any list a caller obtained earlier from the getter is no longer
	 * part of the document after this call.
	 */
	public void setCaso_de_uso(ArrayList<Elemento_trazable> val) {
		mCaso_de_uso = val;
	}

	public ArrayList<Elemento_trazable> getMRequisito_funcional() {
		return mRequisito_funcional;
	}

	public void setMRequisito_funcional(
			ArrayList<Elemento_trazable> mRequisito_funcional) {
		this.mRequisito_funcional = mRequisito_funcional;
	}

	/**
	 * Same steps as crearCU for a functional requirement, but nothing is written to the database:
	 * the requirement exists only in the in-memory list.
	 */
	public Req_funcional crearReqFuncional(String identificador, String nombre,
			String comentario, ArrayList<Participante> autor,
			ArrayList<Participante> fuente, String descripcion,
			String importancia, String urgencia, String est_desarrollo,
			String estabilidad, ArrayList<Elemento_trazable> dest,
			ArrayList<Elemento_trazable> orig) {

		Req_funcional rF = new Req_funcional();
		rF.setIdentificador(identificador);
		rF.setNombre(nombre);
		rF.setComentario(comentario);
		rF.setMAutor(autor);
		rF.setMFuente(fuente);
		rF.setDescripcion(descripcion);
		rF.setImportancia(importancia);
		rF.setUrgencia(urgencia);
		rF.setEstadodeDesarrollo(est_desarrollo);
		rF.setEstabilidad(estabilidad);
		rF.setMDestino(dest);
		rF.setMOrigen(orig);
		
		getMRequisito_funcional().add(rF);

		setChanged();
		notifyObservers();

		return rF;

	}

	public ArrayList<Elemento_trazable> getMRequisito_Informacion() {
		return mRequisito_Informacion;
	}

	public void setMRequisito_Informacion(
			ArrayList<Elemento_trazable> mRequisito_Informacion) {
		this.mRequisito_Informacion = mRequisito_Informacion;
	}

	/**
	 * Information requirement with maximum and average lifetime (a value and a unit each) and
	 * maximum and average counts. toXML later joins each value and unit into one text. It is only
	 * added to the in-memory list.
	 */
	public Req_informacion crearReqInformacion(String identificador,
			String nombre, String comentario, ArrayList<Participante> autor,
			ArrayList<Participante> fuente, String descripcion, int tMaxValor,
			String tMaxUnidad, int tMedValor, String tMedUnidad,
			int nMax, int nMed, String importancia, String urgencia,
			String est_desarrollo, String estabilidad,
			ArrayList<Elemento_trazable> dest, ArrayList<Elemento_trazable> orig) {

		Req_informacion rI = new Req_informacion();
		rI.setIdentificador(identificador);
		rI.setNombre(nombre);
		rI.setComentario(comentario);
		rI.setMAutor(autor);
		rI.setMFuente(fuente);
		rI.setTiempMaxVida_Valor(tMaxValor);
		rI.setTiempoMaxVida_Unidad(tMaxUnidad);
		rI.setTiempoMedVida_Valor(tMedValor);
		rI.setTiempoMedVida_Unidad(tMedUnidad);
		rI.setNMax(nMax);
		rI.setNMed(nMed);
		rI.setDescripcion(descripcion);
		rI.setImportancia(importancia);
		rI.setUrgencia(urgencia);
		rI.setEstadodeDesarrollo(est_desarrollo);
		rI.setEstabilidad(estabilidad);
		rI.setMDestino(dest);
		rI.setMOrigen(orig);
		
		mRequisito_Informacion.add(rI);

		setChanged();
		notifyObservers();

		return rI;

	}

	public ArrayList<Elemento_trazable> getMRequisito_noFuncional() {
		return mRequisito_noFuncional;
	}

	public void setMRequisito_noFuncional(
			ArrayList<Elemento_trazable> mRequisito_noFuncional) {
		this.mRequisito_noFuncional = mRequisito_noFuncional;
	}

	/**
	 * Non-functional requirement, built and listed like a functional one and not saved to the
	 * database.
	 */
	public Requisito_no_funcional crearRequisito_noFuncional(
			String identificador, String nombre, String comentario,
			ArrayList<Participante> autor, ArrayList<Participante> fuente,
			String descripcion, String importancia, String urgencia,
			String est_desarrollo, String estabilidad,
			ArrayList<Elemento_trazable> dest, ArrayList<Elemento_trazable> orig) {

		Requisito_no_funcional rnF = new Requisito_no_funcional();
		rnF.setIdentificador(identificador);
		rnF.setNombre(nombre);
		rnF.setComentario(comentario);
		rnF.setMAutor(autor);
		rnF.setMFuente(fuente);
		rnF.setDescripcion(descripcion);
		rnF.setImportancia(importancia);
		rnF.setUrgencia(urgencia);
		rnF.setEstadodeDesarrollo(est_desarrollo);
		rnF.setEstabilidad(estabilidad);
		rnF.setMDestino(dest);
		rnF.setMOrigen(orig);
		
		getMRequisito_noFuncional().add(rnF);

		setChanged();
		notifyObservers();

		return rnF;

	}

	public ArrayList<Elemento_trazable> getMObjetivo() {
		return mObjetivo;
	}

	public void setMObjetivo(ArrayList<Elemento_trazable> mObjetivo) {
		this.mObjetivo = mObjetivo;
	}

	/**
	 * When o is not null, the new objective is also appended to o's subobjective list. In every
	 * case it goes into the main objective list as well. isSubobjetivo is stored as given and is
	 * not derived from o.
	 */
	public Objetivo crearObjetivo(String identificador, String nombre,
			String comentario, ArrayList<Participante> autor,
			ArrayList<Participante> fuente, String descripcion,
			String importancia, String urgencia, String est_desarrollo,
			String estabilidad, ArrayList<Elemento_trazable> dest,
			ArrayList<Elemento_trazable> orig, boolean isSubobjetivo, Objetivo o) {
		Objetivo ob = new Objetivo();
		ob.setIdentificador(identificador);
		ob.setNombre(nombre);
		ob.setComentario(comentario);
		ob.setMAutor(autor);
		ob.setMFuente(fuente);
		ob.setDescripcion(descripcion);
		ob.setImportancia(importancia);
		ob.setUrgencia(urgencia);
		ob.setEstadodeDesarrollo(est_desarrollo);
		ob.setEstabilidad(estabilidad);
		ob.setMDestino(dest);
		ob.setMOrigen(orig);
		ob.setIsSubobjetivo(isSubobjetivo);
		
		// The parent keeps a direct reference to the child object, so changes to the child also
		// appear in the parent's list of subobjectives.
		if(o != null)
			o.getMSubobjetivo().add(ob);

		getMObjetivo().add(ob);

		setChanged();
		notifyObservers();

		return ob;
	}

	public ArrayList<Elemento_no_trazable> getMParticipante() {

		return mParticipante;
	}

	public void setMParticipante(ArrayList<Elemento_no_trazable> mParticipante) {
		this.mParticipante = mParticipante;

	}

	/**
	 * The organization is kept as a plain string here, not as a link to an Organizacion element.
	 * toXML writes it out unchanged under "Porganizacion".
	 */
	public Participante crearParticipante(String identificador, String nombre,
			String comentario, ArrayList<Participante> autor,
			ArrayList<Participante> fuente, String rol, boolean esCliente,
			boolean esDesarrollador, boolean esUsuario, String org) {

		Participante p = new Participante();
		p.setIdentificador(identificador);
		p.setNombre(nombre);
		p.setComentario(comentario);
		p.setMAutor(autor);
		p.setMFuente(fuente);
		p.setRol(rol);
		p.setEsCliente(esCliente);
		p.setEsDesarrollador(esDesarrollador);
		p.setEsUsuario(esUsuario);
		p.setOrganizacion(org);

		getMParticipante().add(p);

		setChanged();
		notifyObservers();

		return p;
	}

	/**
	 * Address, phone and fax are stored as strings. Participants linked to the organization are
	 * not set here; toXML reads them from getPart_Asociados.
	 */
	public Organizacion crearOrganizacion(String identificador, String nombre,
			String comentario, ArrayList<Participante> autor,
			ArrayList<Participante> fuente, String dir, String tlf, String fax) {

		Organizacion o = new Organizacion();
		o.setIdentificador(identificador);
		o.setNombre(nombre);
		o.setComentario(comentario);
		o.setMAutor(autor);
		o.setMFuente(fuente);
		o.setDireccion(dir);
		o.setTelefono(tlf);
		o.setFax(fax);

		getMOrganizacion().add(o);

		setChanged();
		notifyObservers();

		return o;
	}

	public ArrayList<Elemento_no_trazable> getMOrganizacion() {
		return mOrganizacion;
	}

	public void setMOrganizacion(ArrayList<Elemento_no_trazable> mOrganizacion) {
		this.mOrganizacion = mOrganizacion;
	}

	public ArrayList<Elemento_no_trazable> getMReunion() {
		return mReunion;
	}

	public void setMReunion(ArrayList<Elemento_no_trazable> mReunion) {
		this.mReunion = mReunion;
	}

	/**
	 * The date is a string and is written to the XML unchanged. The attendee list is stored as
	 * given.
	 */
	public Reunion crearReunion(String identificador, String nombre,
			String comentario, ArrayList<Participante> autor,
			ArrayList<Participante> fuente, String lugar, String fecha,
			String resultados, ArrayList<Participante> asist) {

		Reunion r = new Reunion();
		r.setIdentificador(identificador);
		r.setNombre(nombre);
		r.setComentario(comentario);
		r.setMAutor(autor);
		r.setMFuente(fuente);
		r.setLugar(lugar);
		r.setFecha(fecha);
		r.setResultados(resultados);
		r.setMAsistentes(asist);

		getMReunion().add(r);

		setChanged();
		notifyObservers();

		return r;
	}

	/**
	 * Adds one "Objeto" element for o under raiz, with a "tipo" child naming the kind. It then
	 * serializes the entire document, not only the new node, to result and to System.out. An
	 * object that matches none of the branches, or an objective marked as a subobjective, adds
	 * nothing, yet the document is still written out.
	 */
	public void toXML(Object o, Result result, Document document,
			Element raiz) {

		// Both elements are created for every call, but they are only attached when a branch
		// appends them to the tree.
		Element nodo = document.createElement("Objeto");
		Element tipo = document.createElement("tipo");

		// The branches are checked with else-if from top to bottom, so an object is written by the
		// first type it matches.
		if (o instanceof Req_funcional) {
			Req_funcional rf = (Req_funcional) o;
			tipo.appendChild(document.createTextNode("RequisitoFuncional"));

			Element ident = document.createElement("identificador");
			Text identificador = document.createTextNode(rf.getIdentificador());
			Element nom = document.createElement("nombre");
			Text nomb = document.createTextNode(rf.getNombre());
			Element des = document.createElement("descripcion");
			// The stored description is the rest of a sentence. A description "guardar los datos"
			// gives "El sistema deberá guardar los datos".
			Text desc = document
					.createTextNode("El sistema deberá " + rf.getDescripcion());
			Element imp = document.createElement("importancia");
			Text impo = document.createTextNode(rf.getImportancia());
			Element urg = document.createElement("urgencia");
			Text urge = document.createTextNode(rf.getUrgencia());
			Element est = document.createElement("estado");
			Text esta = document.createTextNode(rf.getEstadodeDesarrollo());
			Element esb = document.createElement("estabilidad");
			Text esbd = document.createTextNode(rf.getEstabilidad());
			Element com = document.createElement("comentarios");
			Text come = document.createTextNode(rf.getComentario());

			nom.appendChild(nomb);
			// Each author gets its own "autores" wrapper holding one "nombaut", so two authors
			// give two sibling "autores" elements. These wrappers come before the fixed fields in
			// the node.
			for (int i = 0; i < rf.getMAutor().size(); i++) {
				Element aut = document.createElement("autores");
				Element autor = document.createElement("nombaut");
				Text auto = document.createTextNode(rf.getMAutor().get(i)
						.getNombre());
				autor.appendChild(auto);
				aut.appendChild(autor);
				nodo.appendChild(aut);
			}

			des.appendChild(desc);
			imp.appendChild(impo);
			urg.appendChild(urge);
			est.appendChild(esta);
			esb.appendChild(esbd);
			com.appendChild(come);

			// Sources and destination names follow the same pattern: one wrapper element for each
			// entry, appended in list order.
			for (int i = 0; i < rf.getMFuente().size(); i++) {
				Element fue = document.createElement("fuentes");
				Element fuente = document.createElement("nombfuen");
				Text fuen = document.createTextNode(rf.getMFuente().get(i)
						.getNombre());
				fuente.appendChild(fuen);
				fue.appendChild(fuente);
				nodo.appendChild(fue);
			}

			for (int i = 0; i < rf.getMDestino().size(); i++) {
				Element dep = document.createElement("dependencias");
				Element dependencia = document.createElement("nombdest");
				Text depe = document.createTextNode(rf.getMDestino().get(i)
						.getNombre());
				dependencia.appendChild(depe);
				dep.appendChild(dependencia);
				nodo.appendChild(dep);
			}

			// The single fields are attached after the repeated author, source and dependency
			// elements, and "tipo" is always the last child.
			ident.appendChild(identificador);
			nodo.appendChild(ident);
			nodo.appendChild(nom);
			nodo.appendChild(des);
			nodo.appendChild(imp);
			nodo.appendChild(urg);
			nodo.appendChild(est);
			nodo.appendChild(esb);
			nodo.appendChild(com);
			nodo.appendChild(tipo);

			raiz.appendChild(nodo);

		}

		else if (o instanceof Req_informacion) {

			// Unlike the other requirement kinds, the information description is written without
			// the "El sistema deberá " prefix.
			Req_informacion rfi = (Req_informacion) o;
			tipo.appendChild(document.createTextNode("RequisitoInformacion"));

			Element ident = document.createElement("identificador");
			Text identificador = document.createTextNode(rfi.getIdentificador());
			Element nom = document.createElement("nombre");
			Text nomb = document.createTextNode(rfi.getNombre());
			Element des = document.createElement("descripcion");
			Text desc = document.createTextNode(rfi.getDescripcion());
			Element imp = document.createElement("importancia");
			Text impo = document.createTextNode(rfi.getImportancia());
			Element urg = document.createElement("urgencia");
			Text urge = document.createTextNode(rfi.getUrgencia());
			Element est = document.createElement("estado");
			Text esta = document.createTextNode(rfi.getEstadodeDesarrollo());
			Element esb = document.createElement("estabilidad");
			Text esbd = document.createTextNode(rfi.getEstabilidad());
			Element com = document.createElement("comentarios");
			Text come = document.createTextNode(rfi.getComentario());
			Element tma = document.createElement("tmaximo");
			// The value and unit are joined with one space, so 5 and "años" give "5 años". Both
			// counts are written as plain integers.
			Text tmax = document.createTextNode(String.valueOf(rfi
					.getTiempMaxVida_Valor()) + " " + rfi.getTiempoMaxVida_Unidad());
			Element tme = document.createElement("tmedio");
			Text tmed = document.createTextNode(String.valueOf(rfi
					.getTiempoMedVida_Valor()) + " " + rfi.getTiempoMedVida_Unidad());
			Element med = document.createElement("medio");
			Text medi = document.createTextNode(String.valueOf(rfi.getNMed()));
			Element max = document.createElement("maximo");
			Text maxi = document.createTextNode(String.valueOf(rfi.getNMax()));

			nom.appendChild(nomb);

			for (int i = 0; i < rfi.getMAutor().size(); i++) {
				Element aut = document.createElement("autores");
				Element autor = document.createElement("nombaut");
				Text auto = document.createTextNode(rfi.getMAutor().get(i)
						.getNombre());
				autor.appendChild(auto);
				aut.appendChild(autor);
				nodo.appendChild(aut);
			}

			des.appendChild(desc);
			imp.appendChild(impo);
			urg.appendChild(urge);
			est.appendChild(esta);
			esb.appendChild(esbd);
			com.appendChild(come);

			for (int i = 0; i < rfi.getMFuente().size(); i++) {
				Element fue = document.createElement("fuentes");
				Element fuente = document.createElement("nombfuen");
				Text fuen = document.createTextNode(rfi.getMFuente().get(i)
						.getNombre());
				fuente.appendChild(fuen);
				fue.appendChild(fuente);
				nodo.appendChild(fue);
			}

			for (int i = 0; i < rfi.getMDestino().size(); i++) {
				Element dep = document.createElement("dependencias");
				Element dependencia = document.createElement("nombdest");
				Text depe = document.createTextNode(rfi.getMDestino().get(i)
						.getNombre());
				dependencia.appendChild(depe);
				dep.appendChild(dependencia);
				nodo.appendChild(dep);
			}

			tma.appendChild(tmax);
			tme.appendChild(tmed);
			med.appendChild(medi);
			max.appendChild(maxi);

			// Each specific datum is written by its description, one "datosEspecificos" wrapper
			// for each.
			for (int i = 0; i < rfi.getDato_Especifico().size(); i++) {
				Element dat = document.createElement("datosEspecificos");
				Element dato = document.createElement("nombdat");
				Text datu = document.createTextNode(rfi.getDato_Especifico()
						.get(i).getDescripcion());
				dato.appendChild(datu);
				dat.appendChild(dato);
				nodo.appendChild(dat);
			}

			ident.appendChild(identificador);
			nodo.appendChild(ident);
			nodo.appendChild(nom);
			nodo.appendChild(des);
			nodo.appendChild(imp);
			nodo.appendChild(urg);
			nodo.appendChild(est);
			nodo.appendChild(esb);
			nodo.appendChild(com);
			nodo.appendChild(tma);
			nodo.appendChild(tme);
			nodo.appendChild(med);
			nodo.appendChild(max);
			nodo.appendChild(tipo);

			raiz.appendChild(nodo);

		}

		else if (o instanceof Caso_de_uso) {
			// For a use case, the identifier is attached first, before authors, sources,
			// dependencies and steps; the remaining fields follow those.
			Caso_de_uso cdu = (Caso_de_uso) o;
			tipo.appendChild(document.createTextNode("CasoDeUso"));

			Element ident = document.createElement("identificador");
			Text identificador = document.createTextNode(cdu.getIdentificador());
			Element nom = document.createElement("nombre");
			Text nomb = document.createTextNode(cdu.getNombre());
			Element des = document.createElement("descripcion");
			Text desc;
			// An abstract use case gets fixed text with no trigger. Otherwise the trigger event is
			// appended after "cuando ", so "el usuario pulsa Aceptar" ends the sentence.
			if (cdu.getEsAbstracto())
				desc = document
						.createTextNode("El sistema deberá comportarse tal como se describe en el siguiente caso de uso "
								+ "abstracto durante la realización de los siguientes casos de uso");
			else
				desc = document
						.createTextNode("El sistema deberá comportarse tal como se describe en el siguiente caso de uso "
								+ "cuando " + cdu.getEventoActivacion());
			Element imp = document.createElement("importancia");
			Text impo = document.createTextNode(cdu.getImportancia());
			Element urg = document.createElement("urgencia");
			Text urge = document.createTextNode(cdu.getUrgencia());
			Element est = document.createElement("estado");
			Text esta = document.createTextNode(cdu.getEstadodeDesarrollo());
			Element esb = document.createElement("estabilidad");
			Text esbd = document.createTextNode(cdu.getEstabilidad());
			Element com = document.createElement("comentarios");
			Text come = document.createTextNode(cdu.getComentario());
			Element pre = document.createElement("precondicion");
			Text prec = document.createTextNode(cdu.getPrecondicion());
			Element pos = document.createElement("postcondicion");
			Text post = document.createTextNode(cdu.getPostcondicion());
			Element fre = document.createElement("frecuencia");
			Text frec;
			// A unit of "PD" writes just "PD" and the number is dropped. Otherwise frequency 5
			// with unit "día" gives "5 veces al día".
			if (cdu.getUnidadFrecuencia().equals("PD"))
				frec = document.createTextNode("PD");

			else
				frec = document.createTextNode(cdu.getFrecuencia() + " veces al " + cdu
						.getUnidadFrecuencia());
			ident.appendChild(identificador);
			nodo.appendChild(ident);
			nom.appendChild(nomb);

			for (int i = 0; i < cdu.getMAutor().size(); i++) {
				Element aut = document.createElement("autores");
				Element autor = document.createElement("nombaut");
				Text auto = document.createTextNode(cdu.getMAutor().get(i)
						.getNombre());
				autor.appendChild(auto);
				aut.appendChild(autor);
				nodo.appendChild(aut);
			}

			des.appendChild(desc);
			imp.appendChild(impo);
			urg.appendChild(urge);
			est.appendChild(esta);
			esb.appendChild(esbd);
			com.appendChild(come);
			fre.appendChild(frec);

			for (int i = 0; i < cdu.getMFuente().size(); i++) {
				Element fue = document.createElement("fuentes");
				Element fuente = document.createElement("nombfuen");
				Text fuen = document.createTextNode(cdu.getMFuente().get(i)
						.getNombre());
				fuente.appendChild(fuen);
				fue.appendChild(fuente);
				nodo.appendChild(fue);
			}

			for (int i = 0; i < cdu.getMDestino().size(); i++) {
				Element dep = document.createElement("dependencias");
				Element dependencia = document.createElement("nombdest");
				Text depe = document.createTextNode(cdu.getMDestino().get(i)
						.getNombre());
				dependencia.appendChild(depe);
				dep.appendChild(dependencia);
				nodo.appendChild(dep);
			}

			pre.appendChild(prec);
			pos.appendChild(post);

			// Steps are written in list order. Each step may add an "Rmaximo" node, then a "paso"
			// node, then one "excepciones" node for each exception of that step, all directly
			// under nodo.
			for (int i = 0; i < cdu.getPaso().size(); i++) {
				Element pas = document.createElement("paso");
				Element paso = document.createElement("nombpaso");
				// rmax is created for every step but is only attached inside an "Rmaximo" node
				// when the performance condition below holds.
				Element rmax =  document.createElement("nombRmax");
				Text pazo = document.createTextNode(cdu.getPaso().get(i)
						.getDescripcion());
				
				paso.appendChild(pazo);
				pas.appendChild(paso);
				
				// A performance line is written only when the value is not 0 and the unit is not
				// "PD". A step with counter 2, value 3 and unit "día" gives "Paso 2: 3 veces al
				// día".
				if(cdu.getPaso().get(i).getValorRendimiento() != 0 && !cdu.getPaso().get(i).getUnidadRendimiento().equals("PD")){
				Element rma = document.createElement("Rmaximo");
				Text rmaz = document.createTextNode("Paso " + cdu.getPaso().get(i).getContador() + ": "
						+ cdu.getPaso().get(i).getValorRendimiento() + " veces al " + cdu.getPaso().get(i).getUnidadRendimiento());

				rmax.appendChild(rmaz);
				rma.appendChild(rmax);
				nodo.appendChild(rma);
				}
				nodo.appendChild(pas);

				for (int j = 0; j < cdu.getPaso().get(i).getExcepcion().size(); j++) {
					Element exs = document.createElement("excepciones");
					Element exc = document.createElement("nombexc");
					Text exce = document.createTextNode(cdu.getPaso().get(i)
							.getExcepcion().get(j).getDescripcion());
					exc.appendChild(exce);
					exs.appendChild(exc);
					nodo.appendChild(exs);
				}

			}
			// Frequency, name and the other fixed fields come after all step nodes, with "tipo"
			// last.
			nodo.appendChild(fre);
			nodo.appendChild(nom);

			nodo.appendChild(des);
			nodo.appendChild(imp);
			nodo.appendChild(urg);
			nodo.appendChild(est);
			nodo.appendChild(esb);
			nodo.appendChild(com);
			nodo.appendChild(pre);
			nodo.appendChild(pos);
			nodo.appendChild(tipo);

			raiz.appendChild(nodo);

		}

		
		else if (o instanceof Requisito_no_funcional) {
			// Written like a functional requirement, with the same "El sistema deberá " prefix and
			// the same child layout.
			Requisito_no_funcional rnf = (Requisito_no_funcional) o;
			tipo.appendChild(document.createTextNode("RequisitoNoFuncional"));

			Element ident = document.createElement("identificador");
			Text identificador = document.createTextNode(rnf.getIdentificador());
			Element nom = document.createElement("nombre");
			Text nomb = document.createTextNode(rnf.getNombre());
			Element des = document.createElement("descripcion");
			Text desc = document
					.createTextNode("El sistema deberá " + rnf.getDescripcion());
			Element imp = document.createElement("importancia");
			Text impo = document.createTextNode(rnf.getImportancia());
			Element urg = document.createElement("urgencia");
			Text urge = document.createTextNode(rnf.getUrgencia());
			Element est = document.createElement("estado");
			Text esta = document.createTextNode(rnf.getEstadodeDesarrollo());
			Element esb = document.createElement("estabilidad");
			Text esbd = document.createTextNode(rnf.getEstabilidad());
			Element com = document.createElement("comentarios");
			Text come = document.createTextNode(rnf.getComentario());

			nom.appendChild(nomb);

			for (int i = 0; i < rnf.getMAutor().size(); i++) {
				Element aut = document.createElement("autores");
				Element autor = document.createElement("nombaut");
				Text auto = document.createTextNode(rnf.getMAutor().get(i)
						.getNombre());
				autor.appendChild(auto);
				aut.appendChild(autor);
				nodo.appendChild(aut);
			}

			des.appendChild(desc);
			imp.appendChild(impo);
			urg.appendChild(urge);
			est.appendChild(esta);
			esb.appendChild(esbd);
			com.appendChild(come);

			for (int i = 0; i < rnf.getMFuente().size(); i++) {
				Element fue = document.createElement("fuentes");
				Element fuente = document.createElement("nombfuen");
				Text fuen = document.createTextNode(rnf.getMFuente().get(i)
						.getNombre());
				fuente.appendChild(fuen);
				fue.appendChild(fuente);
				nodo.appendChild(fue);
			}

			for (int i = 0; i < rnf.getMDestino().size(); i++) {
				Element dep = document.createElement("dependencias");
				Element dependencia = document.createElement("nombdest");
				Text depe = document.createTextNode(rnf.getMDestino().get(i)
						.getNombre());
				dependencia.appendChild(depe);
				dep.appendChild(dependencia);
				nodo.appendChild(dep);
			}

			ident.appendChild(identificador);
			nodo.appendChild(ident);
			nodo.appendChild(nom);
			nodo.appendChild(des);
			nodo.appendChild(imp);
			nodo.appendChild(urg);
			nodo.appendChild(est);
			nodo.appendChild(esb);
			nodo.appendChild(com);
			nodo.appendChild(tipo);

			raiz.appendChild(nodo);

		}
		
		else if (o instanceof Requisito_restriccion) {
			// Constraint requirements use the functional requirement's layout and prefix, under
			// the type name "RequisitoRestriccion".
			Requisito_restriccion rr = (Requisito_restriccion) o;
			tipo.appendChild(document.createTextNode("RequisitoRestriccion"));

			Element ident = document.createElement("identificador");
			Text identificador = document.createTextNode(rr.getIdentificador());
			Element nom = document.createElement("nombre");
			Text nomb = document.createTextNode(rr.getNombre());
			Element des = document.createElement("descripcion");
			Text desc = document
					.createTextNode("El sistema deberá " + rr.getDescripcion());
			Element imp = document.createElement("importancia");
			Text impo = document.createTextNode(rr.getImportancia());
			Element urg = document.createElement("urgencia");
			Text urge = document.createTextNode(rr.getUrgencia());
			Element est = document.createElement("estado");
			Text esta = document.createTextNode(rr.getEstadodeDesarrollo());
			Element esb = document.createElement("estabilidad");
			Text esbd = document.createTextNode(rr.getEstabilidad());
			Element com = document.createElement("comentarios");
			Text come = document.createTextNode(rr.getComentario());

			nom.appendChild(nomb);

			for (int i = 0; i < rr.getMAutor().size(); i++) {
				Element aut = document.createElement("autores");
				Element autor = document.createElement("nombaut");
				Text auto = document.createTextNode(rr.getMAutor().get(i)
						.getNombre());
				autor.appendChild(auto);
				aut.appendChild(autor);
				nodo.appendChild(aut);
			}
			nom.appendChild(nomb);

			des.appendChild(desc);
			imp.appendChild(impo);
			urg.appendChild(urge);
			est.appendChild(esta);
			esb.appendChild(esbd);
			com.appendChild(come);

			for (int i = 0; i < rr.getMFuente().size(); i++) {
				Element fue = document.createElement("fuentes");
				Element fuente = document.createElement("nombfuen");
				Text fuen = document.createTextNode(rr.getMFuente().get(i)
						.getNombre());
				fuente.appendChild(fuen);
				fue.appendChild(fuente);
				nodo.appendChild(fue);
			}

			for (int i = 0; i < rr.getMDestino().size(); i++) {
				Element dep = document.createElement("dependencias");
				Element dependencia = document.createElement("nombdest");
				Text depe = document.createTextNode(rr.getMDestino().get(i)
						.getNombre());
				dependencia.appendChild(depe);
				dep.appendChild(dependencia);
				nodo.appendChild(dep);
			}

			ident.appendChild(identificador);
			nodo.appendChild(ident);
			nodo.appendChild(nom);
			nodo.appendChild(des);
			nodo.appendChild(imp);
			nodo.appendChild(urg);
			nodo.appendChild(est);
			nodo.appendChild(esb);
			nodo.appendChild(com);
			nodo.appendChild(tipo);

			raiz.appendChild(nodo);

		}

		else if (o instanceof Objetivo) {
			// Only top-level objectives produce a node. A subobjective is written only as a line
			// inside its parent's node, which avoids writing it twice.
			Objetivo ob = (Objetivo) o;
			
			if(!ob.isIsSubobjetivo()){
				
			tipo.appendChild(document.createTextNode("Objetivo"));

			Element ident = document.createElement("identificador");
			Text identificador = document.createTextNode(ob.getIdentificador());
			Element nom = document.createElement("nombre");
			Text nomb = document.createTextNode(ob.getNombre());
			Element des = document.createElement("descripcion");
			Text desc = document.createTextNode("El sistema deberá "
					+ ob.getDescripcion());
			Element imp = document.createElement("importancia");
			Text impo = document.createTextNode(ob.getImportancia());
			Element urg = document.createElement("urgencia");
			Text urge = document.createTextNode(ob.getUrgencia());
			Element est = document.createElement("estado");
			Text esta = document.createTextNode(ob.getEstadodeDesarrollo());
			Element esb = document.createElement("estabilidad");
			Text esbd = document.createTextNode(ob.getEstabilidad());
			Element com = document.createElement("comentarios");
			Text come = document.createTextNode(ob.getComentario());

			nom.appendChild(nomb);

			for (int i = 0; i < ob.getMAutor().size(); i++) {
				Element aut = document.createElement("autores");
				Element autor = document.createElement("nombaut");
				Text auto = document.createTextNode(ob.getMAutor().get(i)
						.getNombre());
				autor.appendChild(auto);
				aut.appendChild(autor);
				nodo.appendChild(aut);
			}

			des.appendChild(desc);
			
			imp.appendChild(impo);
			urg.appendChild(urge);
			est.appendChild(esta);
			esb.appendChild(esbd);
			com.appendChild(come);

			for (int i = 0; i < ob.getMFuente().size(); i++) {
				Element fue = document.createElement("fuentes");
				Element fuente = document.createElement("nombfuen");
				Text fuen = document.createTextNode(ob.getMFuente().get(i)
						.getNombre());
				fuente.appendChild(fuen);
				fue.appendChild(fuente);
				nodo.appendChild(fue);
			}

			for (int i = 0; i < ob.getMDestino().size(); i++) {
				Element dep = document.createElement("dependencias");
				Element dependencia = document.createElement("nombdest");
				Text depe = document.createTextNode(ob.getMDestino().get(i)
						.getNombre());
				dependencia.appendChild(depe);
				dep.appendChild(dependencia);
				nodo.appendChild(dep);
			}

			// Each subobjective becomes one line made of its identifier and its sentence, for
			// example "OBJ-0002: El sistema deberá validar el pago".
			for (int i = 0; i < ob.getMSubobjetivo().size(); i++) {
				Element sub = document.createElement("Subobjetivo");
				Element desc_sub = document.createElement("desc_sub");
				Text descripcion = document
						.createTextNode(ob.getMSubobjetivo().get(i)
								.getIdentificador()
								+ ": El sistema deberá "
								+ ob.getMSubobjetivo().get(i).getDescripcion());
				desc_sub.appendChild(descripcion);
				sub.appendChild(desc_sub);
				nodo.appendChild(sub);
			}

			ident.appendChild(identificador);
			nodo.appendChild(ident);
			nodo.appendChild(nom);
			nodo.appendChild(des);

			nodo.appendChild(imp);
			nodo.appendChild(urg);
			nodo.appendChild(est);
			nodo.appendChild(esb);
			nodo.appendChild(com);
			nodo.appendChild(tipo);

			raiz.appendChild(nodo);
		}
			
		}

		else if (o instanceof Participante) {
			// Participants have no dependency list in the output. Sources are written before
			// authors here, which is the reverse of the other kinds.
			Participante par = (Participante) o;
			tipo.appendChild(document.createTextNode("Participante"));

			Element ident = document.createElement("identificador");
			Text identificador = document.createTextNode(par.getIdentificador());
			Element nom = document.createElement("nombre");
			Text nomb = document.createTextNode(par.getNombre());
			Element ro = document.createElement("rol");
			Text rol = document.createTextNode(par.getRol());
			Element cli = document.createElement("cliente");
			Text op;
			// Each role flag becomes the text "Sí." or "No.", in its own element.
			if (par.getEsCliente())
				op = document.createTextNode("Sí.");
			else
				op = document.createTextNode("No.");
			Element des = document.createElement("desarrollador");
			Text opc;
			if (par.getEsDesarrollador())
				opc = document.createTextNode("Sí.");
			else
				opc = document.createTextNode("No.");
			Element usu = document.createElement("usuario");
			Text opci;
			if (par.getEsUsuario())
				opci = document.createTextNode("Sí.");
			else
				opci = document.createTextNode("No.");
			Element co = document.createElement("comentarios");
			Text com = document.createTextNode(par.getComentario());
			Element Po = document.createElement("Porganizacion");
			Text Por = document.createTextNode(par.getOrganizacion());

			nom.appendChild(nomb);
			for (int i = 0; i < par.getMFuente().size(); i++) {
				Element fue = document.createElement("fuentes");
				Element fuente = document.createElement("nombfuen");
				Text fuen = document.createTextNode(par.getMFuente().get(i)
						.getNombre());
				fuente.appendChild(fuen);
				fue.appendChild(fuente);
				nodo.appendChild(fue);
			}

				

				for (int i = 0; i < par.getMAutor().size(); i++) {
					Element au = document.createElement("autores");
					Element autor = document.createElement("nombaut");
					Text auto = document.createTextNode(par.getMAutor().get(i)
							.getNombre());
					autor.appendChild(auto);
					au.appendChild(autor);
					nodo.appendChild(au);
				}

			ro.appendChild(rol);
			cli.appendChild(op);
			des.appendChild(opc);
			usu.appendChild(opci);
			co.appendChild(com);
			Po.appendChild(Por);
			
			ident.appendChild(identificador);
			nodo.appendChild(ident);
			nodo.appendChild(nom);
			nodo.appendChild(ro);
			nodo.appendChild(cli);
			nodo.appendChild(des);
			nodo.appendChild(usu);
			nodo.appendChild(co);
			nodo.appendChild(Po);
			nodo.appendChild(tipo);

			raiz.appendChild(nodo);

		}
		
		

		else if (o instanceof Organizacion) {
			// Organizations are written with authors, sources and one "participantes" wrapper for
			// each associated participant, followed by the address, phone, fax and comment fields.
			Organizacion or = (Organizacion) o;
			tipo.appendChild(document.createTextNode("Organizacion"));

			Element ident = document.createElement("identificador");
			Text identificador = document.createTextNode(or.getIdentificador());
			Element nom = document.createElement("nombre");
			Text nomb = document.createTextNode(or.getNombre());
			Element dir = document.createElement("direccion");
			Text dire = document.createTextNode(or.getDireccion());
			Element tel = document.createElement("telefono");
			Text tele = document.createTextNode(or.getTelefono());
			Element fa = document.createElement("fax");
			Text fax = document.createTextNode(or.getFax());
			Element com = document.createElement("comentarios");
			Text come = document.createTextNode(or.getComentario());

			nom.appendChild(nomb);
			for (int i = 0; i < or.getMAutor().size(); i++) {
				Element au = document.createElement("autores");
				Element autor = document.createElement("nombaut");
				Text auto = document.createTextNode(or.getMAutor().get(i)
						.getNombre());
				autor.appendChild(auto);
				au.appendChild(autor);
				nodo.appendChild(au);
			}
			for (int i = 0; i < or.getMFuente().size(); i++) {
				Element fue = document.createElement("fuentes");
				Element fuente = document.createElement("nombfuen");
				Text fuen = document.createTextNode(or.getMFuente().get(i)
						.getNombre());
				fuente.appendChild(fuen);
				fue.appendChild(fuente);
				nodo.appendChild(fue);
			}

			dir.appendChild(dire);
			tel.appendChild(tele);
			fa.appendChild(fax);
			


			// The associated participants come from getPart_Asociados, which crearOrganizacion
			// never sets.
			for (int i = 0; i < or.getPart_Asociados().size(); i++) {
				Element pa = document.createElement("participantes");
				Element part = document.createElement("nombpart");
				Text par = document	.createTextNode(or.getPart_Asociados().get(i).getNombre());
				part.appendChild(par);
				pa.appendChild(part);
				nodo.appendChild(pa);
			}

			com.appendChild(come);
			
			ident.appendChild(identificador);
			nodo.appendChild(ident);
			nodo.appendChild(nom);
			nodo.appendChild(dir);
			nodo.appendChild(tel);
			nodo.appendChild(fa);
			nodo.appendChild(com);
			nodo.appendChild(tipo);

			raiz.appendChild(nodo);
		}

		else if (o instanceof Reunion) {
			// Meetings list the attendees by name, one "asistentes" wrapper each, after authors
			// and sources.
			Reunion re = (Reunion) o;
			tipo.appendChild(document.createTextNode("Reunion"));

			Element ident = document.createElement("identificador");
			Text identificador = document.createTextNode(re.getIdentificador());
			Element nom = document.createElement("nombre");
			Text nomb = document.createTextNode(re.getNombre());
			Element lu = document.createElement("lugar");
			Text lug = document.createTextNode(re.getLugar());
			Element fe = document.createElement("fecha");
			Text fec = document.createTextNode(re.getFecha());
			Element res = document.createElement("resultados");
			Text resu = document.createTextNode(re.getResultados());
			Element com = document.createElement("comentarios");
			Text come = document.createTextNode(re.getComentario());

			nom.appendChild(nomb);
			for (int i = 0; i < re.getMAutor().size(); i++) {
				Element au = document.createElement("autores");
				Element autor = document.createElement("nombaut");
				Text auto = document.createTextNode(re.getMAutor().get(i)
						.getNombre());
				autor.appendChild(auto);
				au.appendChild(autor);
				nodo.appendChild(au);
			}
			for (int i = 0; i < re.getMFuente().size(); i++) {
				Element fue = document.createElement("fuentes");
				Element fuente = document.createElement("nombfuen");
				Text fuen = document.createTextNode(re.getMFuente().get(i)
						.getNombre());
				fuente.appendChild(fuen);
				fue.appendChild(fuente);
				nodo.appendChild(fue);
			}

			lu.appendChild(lug);
			fe.appendChild(fec);
			res.appendChild(resu);
			for (int i = 0; i < re.getMAsistentes().size(); i++) {
				Element asi = document.createElement("asistentes");
				Element asist = document.createElement("nombasist");
				Text asis = document.createTextNode(re.getMAsistentes().get(i)
						.getNombre());
				asist.appendChild(asis);
				asi.appendChild(asist);
				nodo.appendChild(asi);
			}

			com.appendChild(come);
			
			ident.appendChild(identificador);
			nodo.appendChild(ident);
			nodo.appendChild(nom);
			nodo.appendChild(lu);
			nodo.appendChild(fe);
			nodo.appendChild(res);
			nodo.appendChild(com);
			nodo.appendChild(tipo);

			raiz.appendChild(nodo);
		}

		else if (o instanceof Seccion) {
			// A section writes only its counter and name joined by a space, such as "2
			// Requisitos", plus the type.
			Seccion se = (Seccion) o;
			tipo.appendChild(document.createTextNode("Seccion"));

			Element nom = document.createElement("nombre");
			Text nomb = document
					.createTextNode(se.getContador() + " " + se.getNombre());

			nom.appendChild(nomb);

			nodo.appendChild(nom);
			nodo.appendChild(tipo);

			raiz.appendChild(nodo);

		}

		else if (o instanceof Parrafo) {
			// A paragraph writes its text and type. The name is written only for a glossary entry.
			Parrafo pa = (Parrafo) o;
			tipo.appendChild(document.createTextNode("Parrafo"));

			// For a glossary entry the name is followed by ": ", so "API" and its text read "API:
			// ...".
			if (pa.getEsElemGlo()) {
				Element nom = document.createElement("nombre");
				Text nomb = document.createTextNode(pa.getNombre() + ": ");
				nom.appendChild(nomb);

				nodo.appendChild(nom);
			}

			Element tex = document.createElement("texto");
			Text text = document.createTextNode(pa.getTexto());
			tex.appendChild(text);

			nodo.appendChild(tex);
			nodo.appendChild(tipo);

			raiz.appendChild(nodo);

		}

		else if (o instanceof Actor) {
			// Actors get authors, sources and dependencies like requirements, and their
			// representation is prefixed with "Este actor representa ".
			Actor act = (Actor) o;
			tipo.appendChild(document.createTextNode("Actor"));

			Element ident = document.createElement("identificador");
			Text identificador = document.createTextNode(act.getIdentificador());
			Element nom = document.createElement("nombre");
			Text nomb = document.createTextNode(act.getNombre());
			Element com = document.createElement("comentarios");
			Text come = document.createTextNode(act.getComentario());
			Element rep = document.createElement("representacion");
			Text repr = document.createTextNode("Este actor representa "
					+ act.getRepresentacion());

			nom.appendChild(nomb);

			for (int i = 0; i < act.getMAutor().size(); i++) {
				Element au = document.createElement("autores");
				Element autor = document.createElement("nombaut");
				Text auto = document.createTextNode(act.getMAutor().get(i)
						.getNombre());
				autor.appendChild(auto);
				au.appendChild(autor);
				nodo.appendChild(au);
			}

			for (int i = 0; i < act.getMFuente().size(); i++) {
				Element fu = document.createElement("fuentes");
				Element fuente = document.createElement("nombfuen");
				Text fue = document.createTextNode(act.getMFuente().get(i)
						.getNombre());
				fuente.appendChild(fue);
				fu.appendChild(fuente);
				nodo.appendChild(fu);
			}

			for (int i = 0; i < act.getMDestino().size(); i++) {
				Element de = document.createElement("dependencias");
				Element dependencia = document.createElement("nombdest");
				Text dep = document.createTextNode(act.getMDestino().get(i)
						.getNombre());
				dependencia.appendChild(dep);
				de.appendChild(dependencia);
				nodo.appendChild(de);
			}

			com.appendChild(come);
			rep.appendChild(repr);

			ident.appendChild(identificador);
			nodo.appendChild(ident);
			nodo.appendChild(nom);
			nodo.appendChild(com);
			nodo.appendChild(rep);
			nodo.appendChild(tipo);

			raiz.appendChild(nodo);

		}

		else if (o instanceof Matriz_de_rastreabilidad) {

			// The matrix node holds its identifier and type, then one "fila" element for each row
			// element, then one "columna" element for each column element.
			Matriz_de_rastreabilidad m = (Matriz_de_rastreabilidad) o;
			tipo.appendChild(document.createTextNode("matriz"));
			Element ident = document.createElement("identificador");
			Text identificador = document.createTextNode(m.getIdentificador());
			ident.appendChild(identificador);
			nodo.appendChild(ident);
			nodo.appendChild(tipo);
			
			// The stored rows and columns are lists of kind names, not elements. Each list is
			// expanded into the current elements of the named kinds, so the matrix always reflects
			// the document as it is when toXML runs.
			ArrayList<Elemento_trazable> fila = comprobar_tipo(m.getFila());
			ArrayList<Elemento_trazable> columna = comprobar_tipo(m.getColumna());

			// Every row holds its identifier and one "aux" cell for each column, in column order.
			// With 2 row elements and 3 column elements there are 2 "fila" nodes of 3 cells each.
			for (int i = 0; i < fila.size(); i++) {
				Element fi = document.createElement("fila");
				Element nfil = document.createElement("nomfila");
				Text fil = document.createTextNode(fila.get(i)
						.getIdentificador());
				nfil.appendChild(fil);
				fi.appendChild(nfil);
				for (int j = 0; j < columna.size(); j++) {
					Element au = document.createElement("aux");
					Element rastreable = document.createElement("rastreable");
					// A cell is "si" when the column element lists the row element among its
					// origins, and "no" otherwise. The test is only made in that one direction.
					if (columna.get(j).buscarMOrigen(fila.get(i))) {
						Text r = document.createTextNode("si");
						rastreable.appendChild(r);
					}
					else{
						Text r = document.createTextNode("no");
						rastreable.appendChild(r);
					}
					au.appendChild(rastreable);
					fi.appendChild(au);
					}
				nodo.appendChild(fi);
				}
			
			// The column headers are written after all the rows, so the column order in the
			// headers matches the order of the cells in each row.
			for (int i = 0; i < columna.size(); i++){
				Element co = document.createElement("columna");
				Element ncolum = document.createElement("nomcolum");
				Text col = document.createTextNode(columna.get(i)
						.getIdentificador());
				ncolum.appendChild(col);
				co.appendChild(ncolum);
				nodo.appendChild(co);
			
			}


			raiz.appendChild(nodo);
		}

		else if (o instanceof Fichero_grafico) {
			// A graphic file writes a figure label, its name and its path as a file URL.
			Fichero_grafico fg = (Fichero_grafico) o;
			tipo.appendChild(document.createTextNode("fichero"));
			Element ident = document.createElement("identificador");
			// The label reads "Figura " followed by whatever crearIndice returns and then ": ".
			Text identificador = document.createTextNode("Figura "
					+ fg.crearIndice() + ": ");
			Element nom = document.createElement("nombre");
			Text nomb = document.createTextNode(fg.getNombre());
			Element ru = document.createElement("ruta");
			Text rut = document.createTextNode("file:///" + fg.getRuta());

			nom.appendChild(nomb);
			ru.appendChild(rut);

			ident.appendChild(identificador);
			nodo.appendChild(ident);
			nodo.appendChild(nom);
			nodo.appendChild(ru);
			nodo.appendChild(tipo);

			raiz.appendChild(nodo);
		}

		// The source wraps the whole document, so each call writes out every node added so far,
		// not only this one.
		Source source = new DOMSource(document);
		Result console = new StreamResult(System.out);

		try {
			Transformer transformer = TransformerFactory.newInstance()
					.newTransformer();
			// The same transformer writes first to the caller's result and then to standard
			// output.
			transformer.transform(source, result);
			transformer.transform(source, console);
		} catch (Exception e) {
			System.out.println(e);
		}

	}

	public ArrayList<Elemento_no_trazable> getMSeccion() {
		return mSeccion;
	}

	public void setMSeccion(ArrayList<Elemento_no_trazable> mSeccion) {
		this.mSeccion = mSeccion;
	}

	/**
	 * Sections carry an appendix flag and no origin or destination links. They are added to the
	 * list in call order.
	 */
	public Seccion crearSeccion(String identificador, String nombre,
			String comentario, ArrayList<Participante> autor,
			ArrayList<Participante> fuente, boolean apendice) {
		Seccion s = new Seccion();
		s.setIdentificador(identificador);
		s.setNombre(nombre);
		s.setComentario(comentario);
		s.setMAutor(autor);
		s.setMFuente(fuente);
		s.setEsApendice(apendice);

		getMSeccion().add(s);

		setChanged();
		notifyObservers();

		return s;
	}

	/**
	 * esElemGlo decides whether toXML writes the paragraph's name before its text. The destination
	 * and origin lists are stored as given.
	 */
	public Parrafo crearParrafo(String identificador, String nombre,
			String comentario, ArrayList<Participante> autor,
			ArrayList<Participante> fuente, boolean esElemGlo, String texto,
			ArrayList<Elemento_trazable> dest, ArrayList<Elemento_trazable> orig) {
		Parrafo p = new Parrafo();

		p.setIdentificador(identificador);
		p.setNombre(nombre);
		p.setComentario(comentario);
		p.setMAutor(autor);
		p.setMFuente(fuente);
		p.setEsElemGlo(esElemGlo);
		p.setTexto(texto);
		p.setMDestino(dest);
		p.setMOrigen(orig);
		
		getMParrafo().add(p);

		setChanged();
		notifyObservers();

		return p;
	}

	public ArrayList<Elemento_trazable> getMParrafo() {
		return mParrafo;
	}

	public void setMParrafo(ArrayList<Elemento_trazable> mParrafo) {
		this.mParrafo = mParrafo;
	}

	/**
	 * filas and columnas are kind names such as "Caso de uso", not identifiers. They are matched
	 * by substring in comprobar_tipo each time the matrix is written.
	 */
	public Matriz_de_rastreabilidad crearMatriz(String identificador,
			String nombre, String comentario, ArrayList<Participante> autor,
			ArrayList<Participante> fuente, ArrayList<String> filas, ArrayList<String> columnas) {
		Matriz_de_rastreabilidad m = new Matriz_de_rastreabilidad();
		m.setIdentificador(identificador);
		m.setNombre(nombre);
		m.setComentario(comentario);
		m.setMAutor(autor);
		m.setMFuente(fuente);
		m.setFila(filas);
		m.setColumna(columnas);
		

		getMMatriz().add(m);

		setChanged();
		notifyObservers();

		return m;
	}

	public ArrayList<Elemento_no_trazable> getMMatriz() {
		return mMatriz;
	}

	public void setMMatriz(ArrayList<Elemento_no_trazable> mMatriz) {
		this.mMatriz = mMatriz;
	}

	public ArrayList<Elemento_trazable> getMFichero_grafico() {
		return mFichero_grafico;
	}

	public void setMFichero_grafico(
			ArrayList<Elemento_trazable> mFichero_grafico) {
		this.mFichero_grafico = mFichero_grafico;
	}

	/**
	 * Graphic files are traceable, so they can be matched by "Fichero grafico" in a matrix and can
	 * have destination links.
	 */
	public Fichero_grafico crear_FicheroGrafico(String identificador,
			String nombre, String comentario, ArrayList<Participante> autor,
			ArrayList<Participante> fuente, String ruta, ArrayList<Elemento_trazable> dest, ArrayList<Elemento_trazable> orig) {
		Fichero_grafico f = new Fichero_grafico();
		f.setIdentificador(identificador);
		f.setNombre(nombre);
		f.setComentario(comentario);
		f.setMAutor(autor);
		f.setMFuente(fuente);
		f.setRuta(ruta);
		f.setMDestino(dest);
		f.setMOrigen(orig);

		getMFichero_grafico().add(f);

		setChanged();
		notifyObservers();

		return f;
	}

	public ArrayList<Elemento_trazable> getMActor() {
		return mActor;
	}

	public void setMActor(ArrayList<Elemento_trazable> mActor) {
		this.mActor = mActor;
	}

	/**
	 * The representation string is written in toXML after "Este actor representa ".
	 */
	public Actor crear_Actor(String identificador, String nombre,
			String comentario, ArrayList<Participante> autor,
			ArrayList<Participante> fuente, String rep, ArrayList<Elemento_trazable> dest, ArrayList<Elemento_trazable> orig) {
		Actor a = new Actor();
		a.setIdentificador(identificador);
		a.setNombre(nombre);
		a.setComentario(comentario);
		a.setMAutor(autor);
		a.setMFuente(fuente);
		a.setRepresentacion(rep);
		a.setMDestino(dest);
		a.setMOrigen(orig);

		getMActor().add(a);

		setChanged();
		notifyObservers();

		return a;
	}

	
	//Reúne los elementos de los tipos nombrados en la lista, para construir la matriz
	public ArrayList<Elemento_trazable> comprobar_tipo(ArrayList<String> melem) {
		// Elements are appended in the order of melem, and within each entry in the fixed order of
		// the checks below. An empty melem gives an empty list.
		ArrayList<Elemento_trazable> resultado = new ArrayList<Elemento_trazable>();
		
		for (int i = 0; i < melem.size(); i++) {
			// Matching uses contains, so a single entry can match more than one kind, and an entry
			// that appears twice in melem adds the same elements twice.
			if (melem.get(i).contains("Caso de uso")) {
				for (int i2 = 0; i2 < getCaso_de_uso().size(); i2++) {
					resultado.add(getCaso_de_uso().get(i2));
				}
			}
			if (melem.get(i).contains("Requisito de Información")) {
				for (int i2 = 0; i2 < getMRequisito_Informacion().size(); i2++) {
					resultado.add(getMRequisito_Informacion().get(i2));
				}
			}

			if (melem.get(i).contains("Requisito funcional")) {
				for (int i2 = 0; i2 < getMRequisito_funcional().size(); i2++) {
					resultado.add(getMRequisito_funcional().get(i2));
				}
			}
			if (melem.get(i).contains("Requisito no funcional")) {
				for (int i2 = 0; i2 < getMRequisito_noFuncional().size(); i2++) {
					resultado.add(getMRequisito_noFuncional().get(i2));
				}
			}
			if (melem.get(i).contains("Objetivo")) {
				for (int i2 = 0; i2 < getMObjetivo().size(); i2++) {
					resultado.add(getMObjetivo().get(i2));
				}
			}
			if (melem.get(i).contains("Parrafo")) {
				for (int i2 = 0; i2 < getMParrafo().size(); i2++) {
					resultado.add(getMParrafo().get(i2));
				}
			}
			if (melem.get(i).contains("Fichero grafico")) {
				for (int i2 = 0; i2 < getMFichero_grafico().size(); i2++) {
					resultado.add(getMFichero_grafico().get(i2));
					
				}
			}
			if (melem.get(i).contains("Actor")) {
				for (int i2 = 0; i2 < getMActor().size(); i2++) {
					resultado.add(getMActor().get(i2));
				}
			}
			
			if (melem.get(i).contains("Requisito de restriccion")) {
				for (int i2 = 0; i2 < getMRequisito_restriccion().size(); i2++) {
					resultado.add(getMRequisito_restriccion().get(i2));
				}
			}

		}
		
		return resultado;
	}

	// Funcion para eliminar un objeto de cualquier tipo y de sus objetos
	// asociados
	public void eliminar(Object o) {

		// The use case is taken out of its list first. Its steps are then removed, and finally its
		// database row is deleted.
		if (o instanceof Caso_de_uso) {
			getCaso_de_uso().remove(o);
			Caso_de_uso c = (Caso_de_uso) o;
			
			// The count is read before the loop and index 0 is taken each time, which empties the
			// step list whenever c.eliminar removes the step it is given.
			int tamaño = c.getPaso().size();
			
			for(int i = 0; i < tamaño; i++){
				c.eliminar(c.getPaso().get(0));
			}
			
			// Only use cases are removed from the database; every other type is removed from its
			// in-memory list alone. Each deletion opens its own entity manager on the program's
			// factory. A failed remove or commit is rolled back without any report.
			EntityManagerFactory emf = getFactoria();
			EntityManager em = emf.createEntityManager();
			em.getTransaction().begin();
			// The row is looked up by identifier, so the stored identifier must match the key the
			// use case was saved under.
			Elemento_trazable et = em.find(Elemento_trazable.class,c.getIdentificador());
			
			try {
				em.remove(et);
				em.getTransaction().commit();
			} catch (Exception e) {
				em.getTransaction().rollback();
			}
			
			em.close();
		}

		// These are separate if statements, not else-if, so an object that is an instance of
		// several listed types is removed from each matching list.
		if (o instanceof Fichero_grafico)
			getMFichero_grafico().remove(o);

		if (o instanceof Matriz_de_rastreabilidad)
			getMMatriz().remove(o);

		if (o instanceof Objetivo)
			getMObjetivo().remove(o);

		if (o instanceof Organizacion)
			getMOrganizacion().remove(o);

		if (o instanceof Parrafo)
			getMParrafo().remove(o);

		if (o instanceof Participante)
			getMParticipante().remove(o);

		if (o instanceof Req_funcional)
			getMRequisito_funcional().remove(o);

		if (o instanceof Requisito_no_funcional)
			getMRequisito_noFuncional().remove(o);

		if (o instanceof Req_informacion)
			getMRequisito_Informacion().remove(o);

		if (o instanceof Reunion)
			getMReunion().remove(o);

		if (o instanceof Seccion)
			getMSeccion().remove(o);

		if (o instanceof Actor)
			getMActor().remove(o);
		
		if (o instanceof Requisito_restriccion)
			getMRequisito_restriccion().remove(o);

			
		// Comprobar referencia por referencia

		for (int i = 0; i < getCaso_de_uso().size(); i++)
			getCaso_de_uso().get(i).eliminarObjetos(o);

		// The sweep over every list runs after the removal, so elements that linked to o drop
		// those links even when o was not in any list.
		for (int i = 0; i < getMActor().size(); i++)
			getMActor().get(i).eliminarObjetos(o);

		for (int i = 0; i < getMFichero_grafico().size(); i++)
			getMFichero_grafico().get(i).eliminarObjetos(o);

		for (int i = 0; i < getMMatriz().size(); i++)
			getMMatriz().get(i).eliminarObjetos(o);

		for (int i = 0; i < getMObjetivo().size(); i++)
			getMObjetivo().get(i).eliminarObjetos(o);

		for (int i = 0; i < getMOrganizacion().size(); i++)
			getMOrganizacion().get(i).eliminarObjetos(o);

		for (int i = 0; i < getMParrafo().size(); i++)
			getMParrafo().get(i).eliminarObjetos(o);

		for (int i = 0; i < getMParticipante().size(); i++)
			getMParticipante().get(i).eliminarObjetos(o);

		for (int i = 0; i < getMRequisito_Informacion().size(); i++)
			getMRequisito_Informacion().get(i).eliminarObjetos(o);

		for (int i = 0; i < getMRequisito_funcional().size(); i++)
			getMRequisito_funcional().get(i).eliminarObjetos(o);

		for (int i = 0; i < getMRequisito_noFuncional().size(); i++)
			getMRequisito_noFuncional().get(i).eliminarObjetos(o);

		for (int i = 0; i < getMReunion().size(); i++)
			getMReunion().get(i).eliminarObjetos(o);

		for (int i = 0; i < getMSeccion().size(); i++)
			getMSeccion().get(i).eliminarObjetos(o);

		for (int i = 0; i < getCaso_de_uso().size(); i++)
			getCaso_de_uso().get(i).eliminarObjetos(o);
		
		for (int i = 0; i < getMRequisito_restriccion().size(); i++)
			getMRequisito_restriccion().get(i).eliminarObjetos(o);
	}

	//Creación de identificadores
	public String crearIdentificador(String tipo){
		
		// The result holds only the four-digit number, not the prefix. The number is one more than
		// the highest one that type holds, so sections 0001 to 0003 give "0004", and after an
		// Eliminar no number still in use comes again. A prefix not listed below leaves the value
		// at 0 and gives "0000".
		int valorIdent = 0;
		// valorIdent is left at 0 when tipo is not one of the listed prefixes.
		String cadena = "";
		
		// Each prefix maps to exactly one list. The prefix must be given with its trailing hyphen,
		// for example "CU-", or no list matches.
		if(tipo.equals("CU-"))
			valorIdent = siguiente(getCaso_de_uso(), tipo);
		
		if(tipo.equals("SEC-"))
			valorIdent = siguiente(getMSeccion(), tipo);
		
		if(tipo.equals("PTC-"))
			valorIdent = siguiente(getMParticipante(), tipo);
		
		if(tipo.equals("ACT-"))
			valorIdent = siguiente(getMActor(), tipo);
		
		if(tipo.equals("FGR-"))
			valorIdent = siguiente(getMFichero_grafico(), tipo);
		
		if(tipo.equals("MRT-"))
			valorIdent = siguiente(getMMatriz(), tipo);
		
		if(tipo.equals("RF-"))
			valorIdent = siguiente(getMRequisito_funcional(), tipo);
		
		if(tipo.equals("OBJ-"))
			valorIdent = siguiente(getMObjetivo(), tipo);
		
		if(tipo.equals("ORG-"))
			valorIdent = siguiente(getMOrganizacion(), tipo);
		
		if(tipo.equals("PRF-"))
			valorIdent = siguiente(getMParrafo(), tipo);
		
		if(tipo.equals("RI-"))
			valorIdent = siguiente(getMRequisito_Informacion(), tipo);
		
		if(tipo.equals("RNF-"))
			valorIdent = siguiente(getMRequisito_noFuncional(), tipo);
		
		if(tipo.equals("RNN-"))
			valorIdent = siguiente(getMReunion(), tipo);
		if(tipo.equals("RR-"))
			valorIdent = siguiente(getMRequisito_restriccion(), tipo);
			
		// The number is padded to four digits: 7 gives "0007", 42 gives "0042" and 123 gives
		// "0123".
		if(valorIdent < 10){
			cadena = "000" +  String.valueOf(valorIdent);
		}
		
		if(valorIdent < 100 && valorIdent >= 10){

			cadena = "00" +  String.valueOf(valorIdent);
		}
		
		if(valorIdent < 1000 && valorIdent >= 100){
			
			cadena = "0" +  String.valueOf(valorIdent);
		}
		
		return cadena;
	}
	
	// One more than the highest number in the identifiers of the list, which all start with tipo.
	private int siguiente(List lista, String tipo) {
		// For an empty list the loop does not run, so the result is 1 and the first identifier of
		// a kind is "0001".
		int mayor = 0;
		for (Object e : lista) {
			String id = e instanceof Elemento_trazable ? ((Elemento_trazable) e).getIdentificador()
					: ((Elemento_no_trazable) e).getIdentificador();
			// The prefix length is cut off and the rest is parsed, so "CU-0007" with "CU-" gives
			// 7. Every identifier in the list must be the prefix followed only by digits, or
			// parseInt throws NumberFormatException.
			mayor = Math.max(mayor, Integer.parseInt(id.substring(tipo.length())));
		}
		return mayor + 1;
	}
	
	// The factory of the "AREMJavaPU" unit, built on first use and shared by every save, delete
	// and query of the program, so that none builds a factory and its connections of its own.
	static EntityManagerFactory getFactoria() {
		// The check and the assignment are not synchronized.
		if (factoria == null)
			factoria = Persistence.createEntityManagerFactory("AREMJavaPU");
		return factoria;
	}
	
	//Persistencia. Para guardar un objeto
	public void grabar(Object object) {
		// Each call opens its own entity manager on the program's factory. The manager is closed
		// in finally whether or not the commit succeeds. A failed persist or commit is printed and
		// rolled back, and the caller is not told.
		EntityManagerFactory emf = getFactoria();
		EntityManager em = emf.createEntityManager();
		// The transaction is begun outside the try block, so a failure here reaches the caller and
		// the manager is then left open.
		em.getTransaction().begin();
		try {
			em.persist(object);
			em.getTransaction().commit();
				} catch (Exception e) {
	            e.printStackTrace();
	            // A failed commit has already ended the transaction.
	            if (em.getTransaction().isActive())
	            	em.getTransaction().rollback();
		        }
		finally{
	             em.close();
			}
	}
		
	// Recupera todo un grupo de datos con el parámetro pasado
	public static List getData(String opt) {
		// opt is placed in the JPQL query as the entity name, so it must be the mapped entity
		// name. "Actor" gives "SELECT p FROM Actor p". Each call opens and closes its own entity
		// manager on the program's factory.
		EntityManager em = getFactoria().createEntityManager();
	    // The query returns every stored entity of that name, with no filter and no ordering.
	    Query query = em.createQuery("SELECT p FROM "+ opt +" p");
	    List lista = query.getResultList();
	    // Closing the manager detaches the returned entities, so later changes to them are not
	    // written back.
	    em.close();
	    return lista;
	}

	public ArrayList<Elemento_trazable> getMRequisito_restriccion() {
		return mRequisito_restriccion;
	}

	public void setMRequisito_restriccion(
			ArrayList<Elemento_trazable> mRequisito_restriccion) {
		this.mRequisito_restriccion = mRequisito_restriccion;
	}

	/**
	 * Constraint requirements are built and listed like functional ones. They are not saved to the
	 * database.
	 */
	public Requisito_restriccion crearRequisito_restriccion(String identificador,
			String nombre, String comentario, ArrayList<Participante> autor,
			ArrayList<Participante> fuente, String descripcion,
			String importancia, String urgencia, String est_desarrollo,
			String estabilidad, ArrayList<Elemento_trazable> dest,
			ArrayList<Elemento_trazable> orig) {

		Requisito_restriccion rr = new Requisito_restriccion();
		rr.setIdentificador(identificador);
		rr.setNombre(nombre);
		rr.setComentario(comentario);
		rr.setMAutor(autor);
		rr.setMFuente(fuente);
		rr.setDescripcion(descripcion);
		rr.setImportancia(importancia);
		rr.setUrgencia(urgencia);
		rr.setEstadodeDesarrollo(est_desarrollo);
		rr.setEstabilidad(estabilidad);
		rr.setMDestino(dest);
		rr.setMOrigen(orig);
		
		getMRequisito_restriccion().add(rr);

		setChanged();
		notifyObservers();

		return rr;

	}

	/**
	 * Only use cases go through eliminar, which deletes their database rows. Every other list is
	 * simply emptied, without the reference sweep and without notifying observers.
	 */
	public void eliminarTodo() {
		// De atrás hacia delante, porque eliminar() quita el caso de uso de la lista
		for (int i = getCaso_de_uso().size() - 1; i >= 0; i--)
			eliminar(getCaso_de_uso().get(i));
		
		// removeAll with the list as its own argument removes every entry, which empties the list
		// while keeping the same list object.
		getMActor().removeAll(getMActor());
		getMFichero_grafico().removeAll(getMFichero_grafico());
		getMMatriz().removeAll(getMMatriz());
		getMObjetivo().removeAll(getMObjetivo());
		getMOrganizacion().removeAll(getMOrganizacion());
		getMParrafo().removeAll(getMParrafo());
		getMParticipante().removeAll(getMParticipante());
		getMRequisito_Informacion().removeAll(getMRequisito_Informacion());
		getMRequisito_funcional().removeAll(getMRequisito_funcional());
		getMRequisito_noFuncional().removeAll(getMRequisito_noFuncional());
		getMRequisito_restriccion().removeAll(getMRequisito_restriccion());
		getMReunion().removeAll(getMReunion());
		getMSeccion().removeAll(getMSeccion());
		
	}
	

}
