package RYP;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import modelo.Accion;

import org.apache.commons.fileupload.FileItem;

public class AccionCargarEjemploNtareasEntradas implements Accion {
	// ACCION CARGAR  EJEMPLO NTAREASENTRADAS

	@Override
	public String ejecutar(HttpServletRequest peticion,HttpServletResponse respuesta, ServletContext aplicacion){
		// CARGA TODOS LOS FICHEROS DE LA CARPETA ENTRADAS DE NTAREAS 

		// La direccion del proyecto que se esta generando varia según la sesion y el tipo de algoritmo que se utilice.
		
		HttpSession actualSession = peticion.getSession(true);

		//La nueva ruta en la que aparecera el proyecto generado
		
		String direc = aplicacion.getRealPath("/") + actualSession.getAttribute("id")+ "/" + actualSession.getAttribute("algoritmo") + "/pruebasEntradas";
		
		//Si no se ha creado el directorio
	
		File directorio = new File(direc);
		if(!directorio.exists()){
			//El directorio se crea
			directorio.mkdirs();
		}

		// Se borra todo el contenido del directorio
		String [] s = directorio.list();
		for (int i=0; i<s.length; i++) {
			File aux = new File(direc+"/"+s[i]);
			if(aux.delete()){
				System.out.println("Directorio borrado"+s[i]);
			}else{
				System.out.println("Directorio NO borrado"+direc+"/"+s[i]);
			}
		}
		
		FileItem fi = null;
		String direccion=aplicacion.getRealPath("/")+"RYP/ntareas/entradas/";
		File dir1 = new File(direccion);
		s = dir1.list();
		
		for (int i=0; i<s.length; i++) {

			BufferedReader fr;
			
			try{
				fr = new BufferedReader(new FileReader(direccion+s[i]));
				PrintWriter pw1;
				
				try {
					pw1=new PrintWriter(new FileWriter(direc+"/entrada_"+i+".txt"));
					String main=new String("");  
					String aux;	
					while ((aux = fr.readLine()) != null) {
						main=main+aux;
						main=main+"\n";
					}
					pw1.print(main);
					pw1.close();
					fr.close();
				} catch (IOException e) {
					e.printStackTrace();
					return "pruebasEnt.jsp";
				}	    				
				
			}catch (FileNotFoundException e) {
				e.printStackTrace();
				return "pruebasEnt.jsp";
			}
				    				
		}
		// Devuelve el numero de entradas
		return "pruebasEnt.jsp?" + s.length;
				
		
		
	}

}
