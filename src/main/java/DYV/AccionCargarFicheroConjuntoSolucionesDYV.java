/*
 * Handles a multipart upload of a solution-set source file. The first uploaded part is written as
 * conjuntosoluciones.cpp into the session's algoritmo folder. That path is then passed to
 * UtilidadesCargarFichero.cargarConjuntoSoluciones, and the user returns to DYV.jsp.
 */
package DYV;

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

public class AccionCargarFicheroConjuntoSolucionesDYV implements Accion {

	@Override
	public String ejecutar(HttpServletRequest peticion,HttpServletResponse respuesta, ServletContext aplicacion) {
		FileItem fi=null; 
		try{
		    ServletFileUpload.isMultipartContent(peticion);
		    		//sacamos los FileItem
		    		       DiskFileItemFactory factory = new DiskFileItemFactory();
		    		       //items larger than 4KB are stored on disk
		    		        factory.setSizeThreshold(4096); 
		    		        // Parts over 4096 bytes go to the container's temporary directory
		    		        // rather than staying in memory.
		    		        factory.setRepository((File) aplicacion.getAttribute(ServletContext.TEMPDIR));
		    		        ServletFileUpload upload = new ServletFileUpload(factory);
		    		        //throw exception if request size is more than 10MB
		    		        upload.setSizeMax( 10000000); 
		    		        // A request larger than 10,000,000 bytes makes parseRequest throw, so
		    		        // no file is written and the catch below only logs it.
		    		        List fileItems = upload.parseRequest(peticion);
		    	
		    	HttpSession actualSession = peticion.getSession(true);
				String direc = aplicacion.getRealPath("/") + actualSession.getAttribute("id") +"/"+ actualSession.getAttribute("algoritmo") +"/";
				File directorio = new File(direc);
			     // Only the final folder level is created; the "id" folder above it has to exist
			     // already.
			     if (!directorio.exists())
			        directorio.mkdir();
			     int cont=0;
		    	fi=null;
		    	Iterator i = fileItems.iterator();
		    	//solo se guarda el primer fichero
		    	if(i.hasNext()){
		    		fi=(FileItem)i.next();
		    		// Only the first part counts, and a zero-size part is ignored, so an earlier
		    		// conjuntosoluciones.cpp stays in place.
		    		if(fi.getSize()!=0){
		    			//guardamos el fichero en un lugar.
		    			String path = direc;
		    			
		    			String fileName = "conjuntosoluciones.cpp";
	
		    			fi.write(new File(path, fileName));
		    			cont++;
		    			}
		    	}//fin del if.
		   }
		catch(Exception e){
			   // Failures are logged and not reported to the user; the method still goes on to
			   // load from disk.
			   System.out.println(e.getMessage()); e.printStackTrace();}




		//cargarlo en el atributo de la sesion.
		HttpSession sesion = peticion.getSession();
		String dirAplicacion = aplicacion.getRealPath("/");
		String direccion = dirAplicacion + "/"+sesion.getAttribute("id")+"/"+sesion.getAttribute("algoritmo")+"/";
		
		// This is reached whether or not the upload succeeded, so a previously saved
		// conjuntosoluciones.cpp, if present, is what gets passed on.
		UtilidadesCargarFichero.cargarConjuntoSoluciones(sesion,direccion+"conjuntosoluciones.cpp",aplicacion);
		
		return ("DYV.jsp");
	}

	

}
