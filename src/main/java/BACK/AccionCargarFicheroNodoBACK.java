package BACK;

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

/**
 * Clase AccionCargarFicheroNodoBACK.java
 * Esta clase es la que se activa cuando se pulsa el botón cargar del nodo del backtracking
 *
 */
public class AccionCargarFicheroNodoBACK implements Accion {

	@Override
	public String ejecutar(HttpServletRequest peticion,HttpServletResponse respuesta, ServletContext aplicacion) {	
	
		try{
			//Comprueba si la petición es de subida de ficheros (el resultado no se usa)
			
			boolean isMultipart=ServletFileUpload.isMultipartContent(peticion);
			
			DiskFileItemFactory factory= new DiskFileItemFactory();
			//Tamaño a partir del cual el fichero se guarda en disco
			factory.setSizeThreshold(4096);
			//Repositorio donde se almacena temporalmente
			factory.setRepository((File) aplicacion.getAttribute(ServletContext.TEMPDIR));
			//Cargador de ficheros
			ServletFileUpload upload= new ServletFileUpload(factory);
			//Tamaño máximo de peticion
			upload.setSizeMax(10000000);
			//Localiza el file item
			List fileItems=upload.parseRequest(peticion);
			
			HttpSession actualSession = peticion.getSession(true);
			
			String direc= aplicacion.getRealPath("/")+actualSession.getAttribute("id")+"/"+actualSession.getAttribute("algoritmo")+"/";
			File directorio = new File(direc);
			directorio.mkdir();
			
			FileItem fi=null;
			int cont=0;
			/**
			 * Procesa sólo el primer campo. En este caso sólo habrá un fichero
			 */
			Iterator i=fileItems.iterator();
			if (i.hasNext()){
				fi=(FileItem) i.next();	
				if(fi.getSize()!=0){
					String path=direc;
					String fileName="nodo.cpp";
					File nfile=new File(path,fileName);
					fi.write(nfile);
					cont++;
				}
			}	
			
		}catch(Exception e){
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		
		HttpSession sesion= peticion.getSession();
		String dirAplicacion=aplicacion.getRealPath("/");
		String direccion= dirAplicacion+"/"+sesion.getAttribute("id")+"/"+sesion.getAttribute("algoritmo")+"/";

				
		UtilidadesCargarFichero.cargarNodo(sesion, direccion+"nodo.cpp", aplicacion);
		
		return "backNodo.jsp";
	}
}
