/*
 * Holds one help entry made of a URL, a title and a text, tied to the Ajuda that owns it. Equality
 * and hashing both use the owner and all three strings, so two items match only when owner, text,
 * title and url all match, with null equal only to null; a field added to one method must be added
 * to the other to keep them consistent. toString prints the three strings but not the owner.
 */
package br.com.evridor.ereader.andr;

class AjudaItem
{
    private String url;

    private String title;

    private String text;

    /**
     * Final and set by both constructors; equals and hashCode call methods on it directly, so a
     * null owner makes them throw NullPointerException.
     */
    final Ajuda owner;

    /**
     * Leaves url, title and text null until their setters are called.
     */
    public AjudaItem(Ajuda owner)
    {
        this.owner = owner;
    }

    public AjudaItem(Ajuda owner, String url, String title, String text)
    {
        this.owner = owner;
        this.url = url;
        this.title = title;
        this.text = text;
    }

    public String getUrl()
    {
        return this.url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getText()
    {
        return this.text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    private Ajuda getOwner()
    {
        return this.owner;
    }

    /**
     * Checks run in this order: same reference, null or different runtime class, owner, text,
     * title, url; the first mismatch returns false at once, and result becomes true only after url
     * has also matched.
     */
    @Override
    public boolean equals(Object obj)
    {
        boolean result = false;
        
        if (this == obj)
        {
            result = true;
        }
        else
        {
            if ((obj == null) || (getClass() != obj.getClass()))
            {
                result = false;
            }
            else
            {
                // The cast cannot fail because getClass matched above, which also means a subclass
                // instance never equals a plain AjudaItem.
                AjudaItem other = (AjudaItem) obj;
                if (!getOwner().equals(other.getOwner()))
                {
                    result = false;
                }
                else
                {
                    if (text == null)
                    {
                        if (other.text != null)
                            return false;
                    }
                    else if (!text.equals(other.text))
                    {
                        return false;
                    }
                    
                    if (title == null)
                    {
                        if (other.title != null)
                            return false;
                    }
                    else if (!title.equals(other.title))
                    {
                        return false;
                    }
                    
                    if (url == null)
                    {
                        if (other.url != null)
                            return false;
                        else
                            result = true;
                    }
                    else if (!url.equals(other.url))
                    {
                        return false;
                    }
                    else
                        result = true;
                }
            }
        }
        
        return result;
    }

    @Override
    public int hashCode()
    {
        // Combines the fields in the same order equals compares them, with a null string adding 0;
        // with all three strings null the result is 29791 * (31 + owner hash), wrapping on int
        // overflow.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + getOwner().hashCode();
        result = PRIME * result + ((text == null) ? 0 : text.hashCode());
        result = PRIME * result + ((title == null) ? 0 : title.hashCode());
        result = PRIME * result + ((url == null) ? 0 : url.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        // Produces "AjudaObj [url=..., title=..., text=...]"; StringBuilder.append writes a null
        // field as "null".
        final StringBuilder sb = new StringBuilder();
        sb.append("AjudaObj [");
        sb.append("url=").append(this.url);
        sb.append(", title=").append(this.title);
        sb.append(", text=").append(this.text);
        sb.append("]");
        
        return sb.toString();
    }
}
