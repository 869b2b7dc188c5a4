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

public class AccionSubirFicheroEntEstandar implements Accion{

	@SuppressWarnings("unchecked")
	@Override
	public String ejecutar(HttpServletRequest peticion,HttpServletResponse respuesta,ServletContext aplicacion){

		HttpSession actualSession = peticion.getSession(true);
		try{
			//comprueba si el formulario es multipart (el resultado no se usa)
			ServletFileUpload.isMultipartContent(peticion);
			//Nos creamos un ojeto de la clase DiskFileItemFactory
			DiskFileItemFactory factory = new DiskFileItemFactory();
			//seteamos el tamaño Maximo que sera usado para ese objeto para las peticiones de subida
			factory.setSizeThreshold(4096);
			//seteamos el repositorio temporal de los archivos
			factory.setRepository((File) aplicacion.getAttribute(ServletContext.TEMPDIR));

			//creamos el manejador de la subida
			ServletFileUpload upload = new ServletFileUpload(factory);
			//seteamos el tam del archivo maximo
			upload.setSizeMax(10000000);
			//mandamos a parsear la peticion del archivo y almacenarla en un objeto del tipo list(fileItems)
			List fileItems = upload.parseRequest(peticion);
			//obtenemos el path absoluto dentro del servidor
			String direc = aplicacion.getRealPath("/")+actualSession.getAttribute("id")+"/"+actualSession.getAttribute("algoritmo");

			File directorio=new File(direc);
			directorio.mkdir();


			FileItem fi = null;
			//solo se toma el primer archivo subido
			Iterator i = fileItems.iterator();
			//si tenemos un fichero en nuestra lista
			if (i.hasNext()) {

				fi = (FileItem) i.next();
				//si en la cantidad de bytes que tenemos en el fileitem es distinto de cero
				if (fi.getSize()!=0) {

					//creamos una variable que indicara el path y el nombre del fichero, para la entrada
					String path = direc;
					String fileName = "entrada.txt";
					//escribimos el fichero con el nombre y el path en el servidor
					fi.write(new File(path, fileName));

				}
			}

		}catch (Exception e){
			System.out.println(e.getMessage());
			e.printStackTrace();
			if (actualSession.getAttribute("algoritmo").equals("DYV"))
				return "DYV.jsp";
			else if (actualSession.getAttribute("algoritmo").equals("RYPmini"))
				return "rypMini.jsp";
			else if (actualSession.getAttribute("algoritmo").equals("RYPmaxi"))
				return "rypMaxi.jsp";

			else if (actualSession.getAttribute("algoritmo").equals("PD"))
				return "PD.jsp";
		}

		if (actualSession.getAttribute("algoritmo").equals("DYV"))
			return "DYV.jsp";

		else if (actualSession.getAttribute("algoritmo").equals("RYPmini"))
			return "rypMini.jsp";

		else if (actualSession.getAttribute("algoritmo").equals("RYPmaxi"))
			return "rypMaxi.jsp";

		else if (actualSession.getAttribute("algoritmo").equals("PD"))
			return "PD.jsp";

		else if (actualSession.getAttribute("algoritmo").equals("BACK"))
			return "backtracking.jsp";

		else
			return "";
	}
}
