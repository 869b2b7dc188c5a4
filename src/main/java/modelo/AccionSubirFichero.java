package modelo;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * Esta acci&oacute;n se encarga de permitir al usuario que suba un archivo de
 * texto al servidor para que posteriormente se ejecute el algoritmo.
 *
 */
public class AccionSubirFichero implements Accion {
	
	@Override
	public String ejecutar(HttpServletRequest peticion, HttpServletResponse respuesta, ServletContext aplicacion) {
		int numFich = 0;
		int cont;
		try {
				ServletFileUpload.isMultipartContent(peticion);
				DiskFileItemFactory factory = new DiskFileItemFactory();
				factory.setSizeThreshold(4096);
				factory.setRepository((File) aplicacion.getAttribute(ServletContext.TEMPDIR));
				ServletFileUpload upload = new ServletFileUpload(factory);
				upload.setSizeMax(10000000);
				List fileItems = upload.parseRequest(peticion);
				/* Si el archivo no existe lo creamos y si existe lo eliminamos y posteriormente lo creamos */
				
				HttpSession actualSession = peticion.getSession(true);
				
				String direc = aplicacion.getRealPath("/") + actualSession.getAttribute("id") + "/"
						+ actualSession.getAttribute("algoritmo") + "/" + "pruebasEntradas";
				File directorio = new File(direc);
				if (!directorio.exists()) {
					directorio.mkdirs();
				}
				
				// borrar los ficheros antiguos
				String[] s_dentroDirectorio = directorio.list();
				/* Borramos los ficheros existentes en el directorio */
				
				for (int i = 0; i < s_dentroDirectorio.length; i++) {
					File aux = new File(direc + "/" + s_dentroDirectorio[i]);
					if (aux.delete())
						System.out.println("Directorio borrado" + s_dentroDirectorio[i] + "");
					else
						System.out.println("Directorio NO borrado" + direc + "/" + s_dentroDirectorio[i]);
				}
				
				FileItem fi = null;
				cont = 0;
				for (Iterator i = fileItems.iterator(); i.hasNext();) {
					fi = (FileItem) i.next();
					if (fi.getSize() != 0) {
						String path = direc;
						String fileName = "entrada_" + cont + ".txt";
						fi.write(new File(path, fileName));
						
						cont++;
					}
				}
				
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
			return "pruebasEnt.jsp";
		}
		numFich = cont;
		return "pruebasEnt.jsp" + "?" + numFich;
	}
	
}
