/*
 * Lazily creates one DASTemplate over the Spring bean "DefaultDataSource" and returns it to every
 * caller, using double-checked locking.
 */
package org.braledor.components.workflow.widget.form.help;

import com.eos.spring.DASTemplate;
import com.primeton.spring.context.ApplicationContextFactory;

import javax.sql.DataSource;

public class DASTemplateManager {

    /**
     * Volatile so a thread that reads non-null also sees the fully built template.
     */
    private static volatile DASTemplate dasTemplateInst = null;

    private static final Object LOCK = new Object();

    public static DASTemplate getDASTemplate() {
        if (dasTemplateInst != null)
            return dasTemplateInst;

        synchronized (LOCK) {
            // Rechecked under the lock so racing first callers build only one template.
            if (dasTemplateInst != null)
                return dasTemplateInst;

            DataSource dataSource = (DataSource) ApplicationContextFactory.getContext()
                    .getBean("DefaultDataSource");
            dasTemplateInst = new DASTemplate(dataSource);
            return dasTemplateInst;
        }

    }

}
