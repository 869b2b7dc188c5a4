/*
 * Takes a multipart upload and stores it as iterador.cpp under <real root>/<id>/<algoritmo>.
 * UtilidadesCargarFichero.cargarIterador then loads that path into the session, and the action
 * answers with iteradorPD.jsp. A failure in parsing or writing is only logged, so the load still
 * runs, against the file left from before.
 */
package PD;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import modelo.Accion;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

public class AccionCargarFicheroIteradorPD implements Accion {

	@SuppressWarnings("unchecked")
	public String ejecutar(HttpServletRequest peticion,
			HttpServletResponse respuesta, ServletContext aplicacion) {

		ServletFileUpload.isMultipartContent(peticion);
		// In-memory buffering stops at 4096 bytes, and anything bigger is staged in the
		// container's TEMPDIR. Requests larger than 10,000,000 bytes make parseRequest throw,
		// ending up in the catch.
		DiskFileItemFactory factory = new DiskFileItemFactory();
		factory.setSizeThreshold(4096);
		factory.setRepository((File) aplicacion.getAttribute(ServletContext.TEMPDIR));

		try {
			ServletFileUpload upload = new ServletFileUpload(factory);
			upload.setSizeMax(10000000);
			List fileItems = upload.parseRequest(peticion);

			HttpSession actualSession = peticion.getSession(true);
			String direc = aplicacion.getRealPath("/") + 
					actualSession.getAttribute("id") + "/" + 
					actualSession.getAttribute("algoritmo") + "/";

			// Only the final folder is created, so the parent <id> folder must already exist for
			// the write to succeed.
			File directorio = new File(direc);
			if (!directorio.exists()) {
				directorio.mkdir();
			}
			
			FileItem fi = null;
			int cont = 0;

			Iterator i = fileItems.iterator();
			// Only the request's first part is examined, whatever field it belongs to. If it has
			// zero size, iterador.cpp is not overwritten.
			if (i.hasNext()) {
				fi = (FileItem) i.next();

				if ((fi.getSize() != 0)) {
					String path = direc, fileName = "iterador.cpp";
					File archivoCreado = new File(path, fileName);
					fi.write(archivoCreado);

					cont++;
				}
			}

		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		HttpSession sesion = peticion.getSession();
		String dirAplicacion = aplicacion.getRealPath("/");
		String direccion = dirAplicacion + "/" 
				+ sesion.getAttribute("id") + "/"
				+ sesion.getAttribute("algoritmo") + "/";

		UtilidadesCargarFichero
				.cargarIterador(sesion, direccion + "iterador.cpp", aplicacion);
		return "iteradorPD.jsp";
	}
}
