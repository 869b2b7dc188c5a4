/*
 * Saves a main source file uploaded through a multipart form into the session's working folder and
 * loads it into the session. The folder is the application's real path followed by the session's
 * "id" and "algoritmo" attributes. Only the first uploaded part is stored, always as
 * codigoMain.cpp, and UtilidadesCargarFichero.cargarMain then reads it back. Any failure while
 * parsing, writing or loading is only printed, and a view is still returned based on "algoritmo".
 */
package RYP;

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

public class AccionCargarFicheroMainRYP implements Accion {
	// ACCION PARA CARGAR LOS FICHEROS MAIN
	@Override
	public String ejecutar(HttpServletRequest peticion,HttpServletResponse respuesta, ServletContext aplicacion) {
		// Obtenemos el nombre de la sesion
		HttpSession sesion=peticion.getSession();						
		try {
			//Sustraemos el fichero
			ServletFileUpload.isMultipartContent(peticion);
			DiskFileItemFactory factory = new DiskFileItemFactory();	    	
			// Parts up to 4096 bytes stay in memory and larger ones are spooled to the container's
			// temporary directory; a request over 10,000,000 bytes makes parseRequest throw, so
			// nothing is saved or loaded.
			factory.setSizeThreshold(4096);
			factory.setRepository((File) aplicacion.getAttribute(ServletContext.TEMPDIR));
			ServletFileUpload upload = new ServletFileUpload(factory);
			upload.setSizeMax(10000000);
			List fileItems = upload.parseRequest(peticion);
	    	
			// Sustraemos la direccion del directorio actual

			HttpSession actualSession = peticion.getSession(true);
			String direc = aplicacion.getRealPath("/") + actualSession.getAttribute("id")+ "/" + actualSession.getAttribute("algoritmo") + "/";

			//El directoro SE crea
			File directorio = new File(direc);
			// mkdir creates only the last folder level, so the "id" folder must already exist for
			// the write below to succeed.
			directorio.mkdir();	    	  
				  
			FileItem fi = null;		
			int cont = 0;
			Iterator i = fileItems.iterator();	    	    		
	    	    		
			// Only the first form part is read, and an empty part (size 0) leaves any earlier
			// codigoMain.cpp on disk unchanged.
			if ( i.hasNext ()  ){		    
				fi = (FileItem) i.next();		    		
				if ( fi.getSize() != 0 )
				{
					String path = direc;
					String fileName =  "codigoMain.cpp";
					fi.write( new File( path, fileName ));
					cont++;
				}
			}
			String dirAplicacion=aplicacion.getRealPath("/");
			String direccion=dirAplicacion+"/"+sesion.getAttribute("id")+"/"+sesion.getAttribute("algoritmo")+"/";
			UtilidadesCargarFichero.cargarMain(sesion, direccion+"codigoMain.cpp",aplicacion);
		}catch (Exception e){
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		// "RYPmini" in any letter case leads to rypMini.jsp and every other value to rypMaxi.jsp.
		if(((String)sesion.getAttribute("algoritmo")).equalsIgnoreCase("RYPmini")){
			return "rypMini.jsp";
		}else{
			return "rypMaxi.jsp";
		}
	}
}
