CREATE TABLE BraledorWfWidgetTrack (
  trackid VARCHAR(255),
  workitemid DECIMAL(20),
  participantid VARCHAR(255),
  participantname VARCHAR(255),
  assistant VARCHAR(255),
  assistantname VARCHAR(255),
  processinstid DECIMAL(20),
  rootprocinstid DECIMAL(20),
  dealresult VARCHAR(255),
  dealopinion VARCHAR(255),
  dealtime TIMESTAMP,
  PRIMARY KEY (trackid)
);
