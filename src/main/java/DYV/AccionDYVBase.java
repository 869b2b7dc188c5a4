/*
 * Saves four posted C++ fragments, declaracion, constructor, delete and otras, back to back in
 * that order into base.cpp under the session's id/DYV folder, and returns DYV.jsp. Each fragment
 * is also stored in the session under a "baseDYV." key, so the page can show it again.
 */
package DYV;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import modelo.Accion;

public class AccionDYVBase implements Accion{

    @Override
    public String ejecutar(HttpServletRequest peticion, HttpServletResponse respuesta, ServletContext aplicacion) {
        String dirAplicacion = aplicacion.getRealPath("/");
        HttpSession actualSession = peticion.getSession(true);
      
         File directorio=new File(aplicacion.getRealPath("/")+ actualSession.getAttribute("id")+"/"+"DYV/");
                            // Creates only the DYV folder, so the id folder above it must already
                            // exist.
                            directorio.mkdir(); 
        
        try {
                
           
              
            // FileWriter truncates an existing base.cpp, so each submission replaces the previous
            // content.
            FileWriter fichero = new FileWriter(dirAplicacion +actualSession.getAttribute("id")+"/"+"DYV/"+"base.cpp" );
            PrintWriter pw=new PrintWriter(fichero);
            
            
           
            // Fragments are joined with no separator. A missing parameter is printed as the text
            // "null".
            pw.print(peticion.getParameter("declaracion"));
            actualSession.setAttribute("baseDYV.declaracion",peticion.getParameter("declaracion")); 
            pw.print(peticion.getParameter("constructor"));
            actualSession.setAttribute("baseDYV.constructor",peticion.getParameter("constructor")); 
            pw.print(peticion.getParameter("delete"));
            actualSession.setAttribute("baseDYV.delete",peticion.getParameter("delete"));  
             pw.print(peticion.getParameter("otras"));
            actualSession.setAttribute("baseDYV.otras",peticion.getParameter("otras"));  
            // Closing flushes the buffered text to the file.
            pw.close();
                    
            
        }
        catch(IOException e)
        {
            // An I/O failure is only logged, and the same page is still returned.
            e.printStackTrace();
        }
        return "DYV.jsp";
    }
    
}
