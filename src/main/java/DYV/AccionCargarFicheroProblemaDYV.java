/*
 * Takes a multipart upload, writes its first part as problema.cpp into a per-session folder, then
 * passes that file's path to UtilidadesCargarFichero.cargarProblema and returns problemaDYV.jsp.
 * The folder comes from the session attributes "id" and "algoritmo" under the web root. The upload
 * steps are wrapped in a try block, while the load and the returned view follow it. The loader is
 * therefore called even when parsing or writing failed.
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

public class AccionCargarFicheroProblemaDYV implements Accion {

    @Override
    public String ejecutar(HttpServletRequest peticion, HttpServletResponse respuesta, ServletContext aplicacion) {
        try
        {
                boolean isMultipart = ServletFileUpload.isMultipartContent(peticion);
             
                DiskFileItemFactory factory=new DiskFileItemFactory();
                 
                // Parts up to 4096 bytes stay in memory, and bigger ones go to the container's
                // temporary directory set below.
                factory.setSizeThreshold(4096);
                factory.setRepository((File) aplicacion.getAttribute(ServletContext.TEMPDIR));
                ServletFileUpload upload = new ServletFileUpload(factory);
              
                // A whole request above 10000000 bytes makes parseRequest throw, which skips
                // straight to the catch.
                upload.setSizeMax(10000000);
                List fileItems = upload.parseRequest(peticion);
                FileItem fi=null;
                int cont=0;
                            HttpSession actualSession = peticion.getSession(true);
                            // For example, web root "/app/" with id 3 and algoritmo "DYV" gives
                            // "/app/3/DYV/".
                            String direc=  aplicacion.getRealPath("/")+ actualSession.getAttribute("id")+"/"+actualSession.getAttribute("algoritmo")+"/";
                            File directorio=new File(direc);
                            // Only the final folder is created, so the id folder must exist
                            // already. An existing folder is left untouched.
                            directorio.mkdir();
                Iterator i=fileItems.iterator();
               // Only the first part counts. A zero-size part writes nothing, so a previous
               // problema.cpp is kept.
               if(i.hasNext())
               {
                   fi=(FileItem)i.next();
                   if(fi.getSize()==0)
                   {
                       
                   }
                   else{
                       String path=direc;
                       
                       String fileName="problema.cpp";
                       
                       // Overwrites any problema.cpp already in the folder.
                       fi.write( new File(path,fileName) );
                       cont++;
                       
                       
                   }
                   
               }
        }
        catch(Exception e)
        {
           // Errors are only logged, and control continues to the loader.
           System.out.println(e.getMessage()); 
           e.printStackTrace();
        }
        HttpSession sesion=peticion.getSession();//obtenemos la sesion   
        String dirAplicacion = aplicacion.getRealPath("/");
         // Same folder as the write above, with one more separator after the web root.
         String direccion=dirAplicacion+ "/" + sesion.getAttribute("id")+"/"+sesion.getAttribute("algoritmo") +"/";
        UtilidadesCargarFichero.cargarProblema(sesion,direccion+"problema.cpp",aplicacion);
        return "problemaDYV.jsp";
    }
}
