// Stand-in for the ENOVIA LCA host, written from this project's calls.
package com.dassault_systemes.catjdialog;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Vector;

/**
 * A widget: it holds its state, nothing is drawn.
 */
public class CATDialog
{
    private CATDialog _parent;
    private CATSession _session;
    private String _name;
    private String _title;
    private boolean _visible = true;
    private boolean _enable = true;
    private Vector _children = new Vector();
    private HashMap _constraints = new HashMap();
    private Vector _callbacks = new Vector();

    public CATDialog(CATDialog parent, String name)
    {
        _parent = parent;
        _name = name;
        if (parent != null)
            parent._children.add(this);
    }

    // a root dialog
    protected CATDialog(CATSession session, String name)
    {
        _session = session;
        _name = name;
    }

    private CATDialog getRoot()
    {
        return _parent == null ? this : _parent.getRoot();
    }

    public CATSession getSession()
    {
        return getRoot()._session;
    }

    public String getName()
    {
        return _name;
    }

    public CATDialog getChild(String name)
    {
        for (int i = 0; i < _children.size(); i++)
        {
            CATDialog child = (CATDialog) _children.get(i);
            if (child._name.equals(name))
                return child;
        }
        return null;
    }

    // used by LCAJDialogUtils.removeAllKids
    public void removeChildren()
    {
        _children.removeAllElements();
    }

    public void setVisibility(boolean visible)
    {
        _visible = visible;
    }

    public boolean getVisibility()
    {
        return _visible;
    }

    public void setEnable(boolean enable)
    {
        _enable = enable;
    }

    // host
    public boolean getEnable()
    {
        return _enable;
    }

    public void setTitle(String title)
    {
        _title = title;
    }

    public String getTitle()
    {
        return _title;
    }

    public String getNLS(String key, String dflt)
    {
        return JdgResourceManager.getStringValue(this, getRoot()._name, key, dflt);
    }

    public void setConstraints(CATDialog child, GC constraints)
    {
        _constraints.put(child.getName(), constraints);
    }

    public GC getConstraints(String childName)
    {
        return (GC) _constraints.get(childName);
    }

    public CATDialog instanciate(String template, String name, Object controller)
    {
        return new CATWebPartFrame(this, name);
    }

    public void addCallback(CATNotification notification, Object target, String method, Object data)
    {
        _callbacks.add(new Object[] { notification, target, method, data });
    }

    // host: passes a user's action on to the callbacks registered for its kind of notification
    public void dispatch(CATNotification notification)
    {
        for (int i = 0; i < _callbacks.size(); i++)
        {
            Object[] callback = (Object[]) _callbacks.get(i);
            if (callback[0].getClass() != notification.getClass())
                continue;
            try
            {
                callback[1].getClass().getMethod((String) callback[2], CATDialog.class, CATNotification.class, Object.class)
                    .invoke(callback[1], this, notification, callback[3]);
            }
            catch (InvocationTargetException e)
            {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            }
            catch (ReflectiveOperationException e)
            {
                throw new RuntimeException(e);
            }
        }
    }
}
